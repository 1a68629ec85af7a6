/*
 * Builds a fixed-size window whose bottom area holds a status line, a progress bar, and cancel and
 * run buttons, with a swappable view placed above them. Callers set the button actions and the
 * content view, call show, and later call close themselves, because the title-bar close button
 * does nothing. As a StatusListener it takes progress reports and hands them to the event thread
 * with invokeLater, so a worker thread may call them. Progress updates also put the percentage in
 * the title.
 */
package de.garvirel.ui.swing;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import de.garvirel.event.StatusListener;
import de.garvirel.util.AppUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

public class WJDialogFrame implements StatusListener
{
    protected JFrame frame;
    protected JProgressBar progress;
    protected JLabel statusLabel;
    protected JButton cancelButton;
    protected JButton okButton;
    protected JPanel contentPanel;
    protected JComponent currentView;
    protected String title;

    public WJDialogFrame(String title)
    {
        frame = new JFrame();
        progress = new JProgressBar();
        statusLabel = new JLabel();
        cancelButton = new JButton("Abbrechen");
        okButton = new JButton("Ausführen");
        contentPanel = new JPanel();
        currentView = null;
        this.title = title;

        // Stays disabled until setOKAction installs an action, whose enabled state and name then
        // replace these settings on the button.
        okButton.setEnabled(false);

        // A single space rather than empty text gives the label a line's height when the frame is
        // first packed.
        statusLabel.setText(" ");
        statusLabel.setForeground(new Color(80, 80, 80));

        // There are three columns: a growing one for the progress bar, a gap, and one sized to the
        // buttons; the status label spans all three on the first row.
        FormLayout layout = new FormLayout("pref:grow, 3dlu, pref", "p,3dlu, p");
        CellConstraints cc = new CellConstraints();

        // build the button panel
        JPanel buttonPanel = new JPanel();

        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        buttonPanel.add(cancelButton);
        buttonPanel.add(Box.createHorizontalStrut(4));
        buttonPanel.add(okButton);
        
        buttonPanel.setBorder(null);

        // build the south panel
        JPanel southpanel = new JPanel();

        southpanel.setLayout(layout);
        southpanel.add(statusLabel, cc.xywh(1,1,3,1));
        southpanel.add(progress,cc.xy(1,3));
        southpanel.add(buttonPanel,cc.xy(3,3));
        southpanel.setBorder(null);

        contentPanel.setLayout(new BorderLayout(0,0));
        contentPanel.add(southpanel, BorderLayout.SOUTH);
        contentPanel.setBorder(BorderFactory.createEmptyBorder(20,30,20,30));

        frame.setTitle(this.title);
        frame.setResizable(false);
        frame.setContentPane(contentPanel);
        frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        // Pressing Enter anywhere in the window triggers the run button.
        frame.getRootPane().setDefaultButton(okButton);
    }

    public JFrame getFrame()
    {
        return frame;
    }

    public void close()
    {
        frame.dispose();
    }

    public void setOKAction(Action a)
    {
        okButton.setAction(a);
    }

    public void setCancelAction(Action a)
    {
        cancelButton.setAction(a);
    }

    public synchronized void setContentView(JComponent c)
    {
        // BorderLayout tracks only the newest CENTER component, but an old one left in the panel
        // would stay one of its children, so it is removed first.
        if (currentView != null)
            contentPanel.remove(currentView);

        contentPanel.add(c, BorderLayout.CENTER);

        currentView = c;
        frame.pack();
    }

    public void show()
    {
        frame.pack();
        AppUtilities.centerWindowOnScreen(frame);
        frame.setVisible(true);
    }

    public void setMaxValue(int i)
    {
        progress.setMaximum(i);
    }

    public void setStatus(final String s)
    {
        SwingUtilities.invokeLater(new Runnable() {
                public void run()
                {
                    statusLabel.setText(s);
                }
            });
    }

    public void setStatus(final int value)
    {
        SwingUtilities.invokeLater(new Runnable() {
                public void run()
                {
                    progress.setValue(value);
                    progress.setIndeterminate(false);
                    // getTitle reads the bar's percentage; for example, maximum 200 and value 50
                    // give a title such as "Export (25%)".
                    frame.setTitle(getTitle());
                }
            });
    }

    public void setEstimatedTime(long millis)
    {
    }

    public void setStatusIndeterminate(final boolean b)
    {
        SwingUtilities.invokeLater(new Runnable() {
                public void run()
                {
                    progress.setIndeterminate(b);
                }
            });
    }

    public void clearStatus()
    {
        SwingUtilities.invokeLater(new Runnable() {
                public void run()
                {
                    statusLabel.setText("");
                    progress.setValue(0);
                    progress.setIndeterminate(false);
                    // Restores the plain title that setStatus(int) replaced.
                    frame.setTitle(title);
                }
            });
    }

    private String getTitle()
    {
        StringBuffer sb = new StringBuffer();

        sb.append(title);
        sb.append(" (");
        // getPercentComplete is (value - minimum) / (maximum - minimum); with minimum 0, value 50
        // of 200 is 0.25, which is shown as 25.
        sb.append(Math.round(progress.getPercentComplete() * 100));
        sb.append("%)");
        
        return sb.toString();
    }
}
