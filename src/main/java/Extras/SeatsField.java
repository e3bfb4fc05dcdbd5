/*
 * Four-column text field backed by a SeatsDocument, so typed values are bounded by setAvailable.
 * When focus leaves an emptied field, the last accepted text is put back.
 */
package Extras;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;
import javax.swing.text.Document;

public class SeatsField extends JTextField
{
  public SeatsField()
  {
    super (4);
    this.addFocusListener(new FocusAdapter()
    {
      public void focusLost(FocusEvent event)
      {
        String lastValid =
            ((SeatsDocument)getDocument()).getLastValid();

        if (getText().equals("") && !lastValid.equals(""))
          setText(lastValid);
      }
    });
  }

  public void setAvailable(int available)
  {
    ((SeatsDocument)getDocument()).setAvailable(available);
  }

  /**
   * Parses the current text; an empty field makes new Integer throw NumberFormatException.
   */
  public int getValue()
  {
    return new Integer(getText()).intValue();
  }

  protected Document createDefaultModel()
  {
        return new SeatsDocument();
  }
}
