/*
 * Text document that accepts an insertion only when it is all digits and leaves the whole text a
 * number from 1 to the setAvailable limit; otherwise it beeps and drops the insertion. After each
 * accepted insertion it records the full text so that a field can restore it.
 */
package Extras;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class SeatsDocument extends PlainDocument
{
  private Toolkit toolkit;
  /**
   * Upper bound for the whole number; it is 0 until setAvailable is called, so every insertion is
   * refused before then.
   */
  private int available;
  private String lastValid;

  public SeatsDocument()
  {
    toolkit = Toolkit.getDefaultToolkit();
    available = 0;
    lastValid = "";
  }
  

  public void setAvailable(int available)
  {
       this.available = available;
  }

  public String getLastValid()
  {
        return this.lastValid;
  }

  public void insertString (int offs,
            String text,
            AttributeSet attributes)
  throws BadLocationException
  {
    char[] source = text.toCharArray();
    String current = getText(0, getLength());
    String left = current.substring(0, offs);
    String right = current.substring(offs);
    int result = 0;

    for (int i=0; i<source.length; i++)
    {
      if (!Character.isDigit(source[i]))
        {
          toolkit.beep();
          return;
        }
    }

    current = left + text + right;

    if (current.length() > 0)
    {
      // With available 40 and text 4, typing 5 gives 45, which is over 40 and refused. A digit
      // string beyond int range makes new Integer throw NumberFormatException.
      result = new Integer(left + text + right).intValue();
      if (result <= 0 || result > this.available)
      {
        toolkit.beep();
        return;
      }
      super.insertString (offs, text, attributes);
      lastValid = getText(0, getLength());
    }
  }
}
