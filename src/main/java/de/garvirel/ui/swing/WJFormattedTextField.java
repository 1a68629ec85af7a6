/*
 * Formatted text field that adds one shared focus listener in every constructor and offers typed
 * getters over the committed value. The integer getters return null or 0 for blank text and for
 * values whose string form isn't an integer. The floating getters accept only certain boxed types
 * and fall back to 0. The setters box primitives, and one setter changes the value while its
 * "value" listeners are detached.
 */
package de.garvirel.ui.swing;

import de.garvirel.ui.event.SelectAllOnFocusListener;

import java.awt.event.FocusListener;
import java.beans.PropertyChangeListener;
import java.text.Format;

import javax.swing.JFormattedTextField;

public class WJFormattedTextField extends JFormattedTextField
{
    /**
     * A single static instance serves every field of this class.
     */
    private static FocusListener selectAllListener = 
        new SelectAllOnFocusListener();

    public WJFormattedTextField()
    {
        addFocusListener(selectAllListener);
    }

    public WJFormattedTextField(Object value)
    {
        super(value);
        addFocusListener(selectAllListener);
    }

    public WJFormattedTextField(Format format)
    {
        super(format);
        addFocusListener(selectAllListener);
    }

    public WJFormattedTextField(JFormattedTextField.AbstractFormatter formatter)
    {
        super(formatter);
        addFocusListener(selectAllListener);
    }

    public WJFormattedTextField(JFormattedTextField.AbstractFormatterFactory factory)
    {
        super(factory);
        addFocusListener(selectAllListener);
    }

    public WJFormattedTextField(JFormattedTextField.AbstractFormatterFactory factory, Object currentValue)
    {
        super(factory, currentValue);
        addFocusListener(selectAllListener);
    }

    public Integer getIntegerValue()
    {
        String s = getText();

        // Text "0" is treated like blank, so a genuine zero comes back as null.
        if (s == null || "".equals(s.trim()) || "0".equals(s.trim()))
            return null;
        else {
            try
                {
                    Object o = getValue();
                    // Parses the committed value, not the text; a value whose string is not an
                    // integer, such as "2.5", gives null, and so does text not yet committed.
                    return new Integer(String.valueOf(o));
                }
            catch (NumberFormatException exc)
                {
                    return null;
                }
        }
    }

    public int getIntValue()
    {
        String s = getText();

        // Only empty text is special here; a non-integer value, or none committed yet, gives 0.
        if (s == null || "".equals(s))
            return 0;
        else {
            try
                {
                    Object o = getValue();
                    // A committed Long 42 becomes "42" and then 42; a null value becomes "null"
                    // and throws, giving 0.
                    return new Integer(String.valueOf(o)).intValue();
                }
            catch (NumberFormatException exc)
                {
                    return 0;
                }
        }
    }

    public double getDoublePrimitveValue()
    {
        Object s = getValue();
        // Only Long and Double are read; an Integer, such as one stored by setValue(int), or a
        // Float falls to 0.0.
        if (s instanceof Long)
            return ((Long)s).doubleValue();
        else if (s instanceof Double)
            return ((Double)s).doubleValue();
        else
            return 0.0d;
    }

    public Double getDoubleValue()
    {
        double d = getDoublePrimitveValue();
        // 0.0 is mapped to null, so a real zero and no value look the same.
        if (d == 0.0d)
            return null;
        else
            return new Double(d);
    }

    public float getFloatValue()
    {
        Object s = getValue();
        if (s instanceof Long)
            return ((Long)s).floatValue();
        else if (s instanceof Float)
            return ((Float)s).floatValue();
        else if (s instanceof Double)
            return ((Double)s).floatValue();
        else
            return 0.0f;
    }

    public void setValueWithDisabledListeners(double d)
    {
        // The "value" listeners are taken off for the call and put back after, so none hears it.
        PropertyChangeListener[] _pListeners = getPropertyChangeListeners("value");
        for (int i = 0; i < _pListeners.length; i++)
            removePropertyChangeListener("value", _pListeners[i]);
        // The double overload runs here, so the value is stored as a Double.
        setValue(d);
        for (int i = 0; i < _pListeners.length; i++)
            addPropertyChangeListener("value", _pListeners[i]);
    }

    public void setValue(double d)
    {
        super.setValue(new Double(d));
    }

    public void setValue(int d)
    {
        super.setValue(new Integer(d));
    }
}
