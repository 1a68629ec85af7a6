/*
 * Builds a date field and a time field side by side in one panel, each with a digit mask that
 * shows '-' in unfilled slots. setDate splits a Date into the two texts and leaves a part blank
 * when it would show 01.01.1970 or 00:00. getDate joins the texts back and fills a blank time with
 * 00:00, so a midnight date round-trips. Callers place getView in their own layout and watch edits
 * through one listener set on both fields.
 */
package de.garvirel.ui.swing;

import java.awt.FlowLayout;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.event.DocumentListener;
import javax.swing.text.MaskFormatter;

public class WJDateAndTimeField
{
    private SimpleDateFormat _dateFormatter = 
        new SimpleDateFormat("dd.MM.yyyy");

    private SimpleDateFormat _timeFormatter = 
        new SimpleDateFormat("HH:mm");

    /**
     * Parses the joined "date time" text that getDate builds; as a default SimpleDateFormat it is
     * lenient, so 31.02.2021 rolls over into March.
     */
    private SimpleDateFormat _completeFormatter = 
        new SimpleDateFormat("dd.MM.yyyy HH:mm");

    private MaskFormatter _dateMask;
    private MaskFormatter _timeMask;
    private JFormattedTextField _dateField;
    private JFormattedTextField _timeField;
    private JPanel _panel;

    public WJDateAndTimeField()
    {
        try 
            {
                _dateMask = new MaskFormatter("##.##.####");
                _dateMask.setPlaceholderCharacter('-');
                _dateMask.setValidCharacters("-0123456789");

                _timeMask = new MaskFormatter("##:##");
                _timeMask.setPlaceholderCharacter('-');
                _timeMask.setValidCharacters("-0123456789");
            }
        catch (Exception exc)
            {
            }

        _dateField = new JFormattedTextField(_dateMask);
        _timeField = new JFormattedTextField(_timeMask);

        _dateField.setColumns(10);
        _timeField.setColumns(5);

        _panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        _panel.add(_dateField);
        // A 4-pixel strut separates the two fields, and the zero FlowLayout gaps keep the panel
        // flush with its container.
        _panel.add(Box.createHorizontalStrut(4));
        _panel.add(_timeField);
    }

    public void addDocumentListener(DocumentListener l)
    {
        // The same listener goes on both documents, so an edit in either field reaches it;
        // removeDocumentListener needs that same instance.
        _dateField.getDocument().addDocumentListener(l);
        _timeField.getDocument().addDocumentListener(l);
    }

    public void removeDocumentListener(DocumentListener l)
    {
        _dateField.getDocument().removeDocumentListener(l);
        _timeField.getDocument().removeDocumentListener(l);
    }

    public JComponent getView()
    {
        return _panel;
    }

    public void setEnabled(boolean b)
    {
        _dateField.setEnabled(b);
        _timeField.setEnabled(b);
    }

    public void setDate(Date d)
    {
        // Blanks are set as values, not texts, so that focus passing through keeps them.
        if (d == null) {
            _timeField.setValue(null);
            _dateField.setValue(null);
        } else {
            String dString = _dateFormatter.format(d);
            // The check is on the text formatted in the default time zone, so any time on that day
            // blanks the date, not only the epoch instant.
            if (dString.equals("01.01.1970"))
                _dateField.setValue(null);
            else
                _dateField.setText(dString);

            String timeString = _timeFormatter.format(d);
            if (timeString.equals("00:00"))
                _timeField.setValue(null);
            else
                _timeField.setText(timeString);
        }
    }

    public void clear()
    {
        setDate(null);
    }

    public void setNowDate()
    {
        setDate(new Date());
    }

    public Date getDate()
    {
        String dateText = _dateField.getText();
        String timeText = _timeField.getText();

        // Blank text and the all-placeholder mask text both count as no date, whatever the time
        // field holds.
        if (dateText == null || "".equals(dateText) || 
            "--.--.----".equals(dateText) ||
            "00.00.0000".equals(dateText)) {
            return null;
        } else {
            if (timeText == null || "".equals(timeText) || 
                "--:--".equals(timeText))
                timeText = "00:00";

            // The ParsePosition form returns null instead of throwing when the text doesn't parse,
            // so partly filled text such as "12.--.---- 00:00" also gives null.
            return _completeFormatter.parse(dateText + " " + timeText, 
                                            new ParsePosition(0));
        }
    }

}
