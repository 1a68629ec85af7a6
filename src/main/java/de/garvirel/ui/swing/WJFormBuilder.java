/*
 * Fills a panel laid out by a JGoodies FormLayout, turning column and row numbers into cell
 * constraints so callers place components with short calls. Label helpers right-align in the cell
 * and style new JLabels with the label font and color; content helpers use the content font and
 * color. Wrapping and scrolling helpers put a component in a left-aligned holder panel or a scroll
 * pane before it goes into the cell. Callers build the form through these calls and then take the
 * result from getPanel.
 */
package de.garvirel.ui.swing;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

public class WJFormBuilder
{
    private JPanel panel;
    private Font labelFont = null;
    private Color labelColor = null;
    private Font contentFont = null;
    private Color contentColor = null;
    /**
     * One constraints object is reused; each xy or xywh call overwrites its fields before the
     * result is handed to the panel.
     */
    private CellConstraints cc = new CellConstraints();

    public WJFormBuilder(FormLayout layout)
    {
        panel = new JPanel(layout);
    }

    public JPanel getPanel()
    {
        return panel;
    }

    /**
     * The style setters affect only labels created afterward, so set them before the add calls.
     */
    public void setLabelFont(Font f)
    {
        labelFont = f;
    }

    public void setLabelColor(Color c)
    {
        labelColor = c;
    }

    public void setContentFont(Font f)
    {
        contentFont = f;
    }

    public void setContentColor(Color c)
    {
        contentColor = c;
    }

    public void addLabel(Component c, int x, int y)
    {
        // Right-aligned and centered vertically, so the label sits against the field to its right;
        // cells are numbered from 1.
        add(c, cc.xy(x, y, CellConstraints.RIGHT, CellConstraints.CENTER));
    }

    public void addLabel(Component c, int x, int y, int w, int h)
    {
        add(c, cc.xywh(x, y, w, h, CellConstraints.RIGHT, CellConstraints.CENTER));
    }

    public void addLabel(String s, int x, int y)
    {
        JLabel l = new JLabel(s);

        if (labelFont != null)
            l.setFont(labelFont);
        if (labelColor != null)
            l.setForeground(labelColor);

        addLabel(l, x, y);
    }

    public void addLabelTopAlign(String s, int x, int y)
    {
        JLabel l = new JLabel(s);

        if (labelFont != null)
            l.setFont(labelFont);
        if (labelColor != null)
            l.setForeground(labelColor);

        addLabelTopAlign(l, x, y);
    }

    public void addLabelTopAlign(Component c, int x, int y)
    {
        // Top alignment suits a label next to a tall component such as a scrolled list.
        add(c, cc.xy(x, y, CellConstraints.RIGHT, CellConstraints.TOP));
    }

    public void add(Icon icon, int x, int y)
    {
        // The icon label gets no content font or color.
        JLabel c = new JLabel(icon);
        add(c, x, y);
    }

    public void add(String s, int x, int y)
    {
        JLabel l = new JLabel(s);

        if (contentFont != null)
            l.setFont(contentFont);
        if (contentColor != null)
            l.setForeground(contentColor);

        add(l, x, y);
    }

    /**
     * The parameter shadows the field, so this overload places the component with the caller's
     * constraints.
     */
    public void add(Component c, CellConstraints cc)
    {
        panel.add(c, cc);
    }

    public void add(Component c, int x, int y)
    {
        add(c, cc.xy(x, y));
    }

    public void add(Component c, int x, int y, int w, int h)
    {
        add(c, cc.xywh(x, y, w, h));
    }

    public void addWrapped(Component c, int x, int y)
    {
        add(wrap(c), cc.xy(x, y));
    }

    public void addWrapped(Component c1, Component c2, int x, int y)
    {
        add(wrap(c1, c2), cc.xy(x, y));
    }

    public void addWrapped(Component c1, Component c2,
                                  int x, int y, int w, int h)
    {
        add(wrap(c1, c2), cc.xywh(x, y, w, h));
    }

    public void addWrapped(Component c, int x, int y, int w, int h)
    {
        add(wrap(c), cc.xywh(x, y, w, h));
    }

    public void addScrolled(Component c, int x, int y)
    {
        add(createScrollPane(c), cc.xy(x, y));
    }

    /**
     * @param verticalSBPolicy
     *            one of
     *            javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED
     * @param horizontalSBPolicy
     *            one of
     *            javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED
     */
    public void addScrolled(int verticalSBPolicy, int horizontalSBPolicy,
                            Component c, int x, int y)
    {
        add(createScrollPane(c, verticalSBPolicy, horizontalSBPolicy), cc.xy(x, y));
    }

    public void addScrolled(Component c, int x, int y, int w, int h)
    {
        add(createScrollPane(c), cc.xywh(x, y, w, h));
    }

    /**
     * @param verticalSBPolicy
     *            one of
     *            javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED
     * @param horizontalSBPolicy
     *            one of
     *            javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED
     */
    public void addScrolled(int verticalSBPolicy, int horizontalSBPolicy,
                            Component c, int x, int y, int w, int h)
    {
        add(createScrollPane(c, verticalSBPolicy, horizontalSBPolicy), 
            cc.xywh(x, y, w, h));
    }

    public JPanel wrap(Component c)
    {
        // FlowLayout keeps the component at its preferred size, so the cell stretches the holder
        // panel instead; zero gaps avoid extra padding.
        JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));

        // Not opaque, so the form's background shows around the component.
        p.setOpaque(false);
        p.add(c);

        return p;
    }

    public JPanel wrap(Component c1, Component c2)
    {
        JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));

        p.setOpaque(false);
        p.add(c1);
        // A 4-pixel strut separates the two components, the same gap used between the date and
        // time fields.
        p.add(Box.createHorizontalStrut(4));
        p.add(c2);

        return p;
    }

    public JScrollPane createScrollPane(Component content)
    {
        // By default the vertical bar is always shown and the horizontal bar never.
        return createScrollPane(content, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    }

    /**
     * @param verticalSBPolicy
     *            one of
     *            javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED
     * @param horizontalSBPolicy
     *            one of
     *            javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED
     */
    public JScrollPane createScrollPane(Component content,
                                        int verticalSBPolicy, int horizontalSBPolicy)
    {
        JScrollPane scrollPane = new JScrollPane(content);
        scrollPane.setVerticalScrollBarPolicy(verticalSBPolicy);
        scrollPane.setHorizontalScrollBarPolicy(horizontalSBPolicy);
        // Neither the scroll pane nor its viewport takes focus, so Tab moves straight to the
        // content.
        scrollPane.setFocusable(false);
        scrollPane.getViewport().setFocusable(false);

        return scrollPane;
    }
}
