/*
 * Password field of a given column width that adds one focus listener instance shared by every
 * field of this class.
 */
package de.garvirel.ui.swing;

import de.garvirel.ui.event.SelectAllOnFocusListener;

import java.awt.event.FocusListener;

import javax.swing.JPasswordField;

public class WJPasswordField extends JPasswordField
{
    private static FocusListener _selectAllListener = 
        new SelectAllOnFocusListener();

    public WJPasswordField(int cols)
    {
        setColumns(cols);
        addFocusListener(_selectAllListener);
    }
}
