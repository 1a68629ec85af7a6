package de.garvirel.ui.swing;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFormattedTextField;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

/**
 * Single masked date field; the date formatter is static and shared, the mask is per instance.
 */
public class WJDateField extends JFormattedTextField
{
    private static SimpleDateFormat _formatter = 
        new SimpleDateFormat("dd.MM.yyyy");

    private MaskFormatter _mask;

    public WJDateField()
    {
        // A mask formatter serves one field at a time, so each field gets its own.
        try 
            {
                _mask = new MaskFormatter("##.##.####");
                _mask.setPlaceholderCharacter('-');
                _mask.setValidCharacters("-0123456789");
            }
        catch (Exception exc)
            {
            }

        setFormatterFactory(new DefaultFormatterFactory(_mask));
        setColumns(10);
    }

    public void setDate(Date d)
    {
        System.out.println("WJDateField.setDate(" + d + ")");

        // Blank is set as the value, not the text: blank mask text can't be committed, so focus
        // passing through would bring back the last committed date.
        if (d == null)
            setValue(null);
        else {
            String s = _formatter.format(d);
            // A date formatting to the epoch day is shown blank, so it reads back as null.
            if (s.equals("01.01.1970"))
                setValue(null);
            else
                setText(s);
        }
    }

    public void setToday()
    {
        setDate(new Date());
    }

    public void setText(String t)
    {
        System.out.println("WJDateField.setText(" + t + ")");
        super.setText(t);
    }

    public Date getDate()
    {
        String text = getText();

        // Untouched mask text "--.--.----" and all-zero text both count as no date.
        if (text == null || "".equals(text) || 
            "--.--.----".equals(text) ||
            "00.00.0000".equals(text)) {
            System.out.println("WJDateField.getDate(null)");
            return null;
        } else {
            try
                {
                    Date d = _formatter.parse(text);
                    System.out.println("WJDateField.getDate(parse: " + d + ")");
                    return d;
                }
            catch (ParseException exc)
                {
                    // Unparseable text, such as a partly filled mask, yields null instead of an
                    // exception.
                    System.out.println("WJDateField.ParseException: " + text);
                    return null;
                }
        }
    }
}
