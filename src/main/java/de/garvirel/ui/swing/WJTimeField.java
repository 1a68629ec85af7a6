package de.garvirel.ui.swing;

import javax.swing.JFormattedTextField;
import javax.swing.text.MaskFormatter;

public class WJTimeField extends JFormattedTextField
{
  // Auxiliary properties ////////////////////////////////////////////////////////

  private static MaskFormatter _mask;

  static
  {
    try
    {
      // Two digits, a fixed colon, two digits; unfilled positions show '-' and only digits are
      // accepted.
      _mask = new MaskFormatter("##:##");
      _mask.setPlaceholderCharacter('-');
      _mask.setValidCharacters("0123456789");
    }
    catch (Exception exc){ }
  }

  // Construction ////////////////////////////////////////////////////////////////

  public WJTimeField()
  {
    // call the super constructor with the mask
    super(_mask);
    setColumns(5);
  }	
 }
