package de.garvirel.ui.swing;

import javax.swing.JFormattedTextField;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

public class WJTimeField extends JFormattedTextField
{
  // Auxiliary properties ////////////////////////////////////////////////////////

  private MaskFormatter _mask;

  // Construction ////////////////////////////////////////////////////////////////

  public WJTimeField()
  {
    // A mask formatter serves one field at a time, so each field gets its own.
    try
    {
      // Two digits, a fixed colon, two digits; unfilled positions show '-' and only digits are
      // accepted.
      _mask = new MaskFormatter("##:##");
      _mask.setPlaceholderCharacter('-');
      _mask.setValidCharacters("0123456789");
    }
    catch (Exception exc){ }

    setFormatterFactory(new DefaultFormatterFactory(_mask));
    setColumns(5);
  }	
 }
