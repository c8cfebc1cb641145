/*
 * Moves focus along a row of single-character boxes: one character in the box focuses the next
 * box, an empty box focuses the previous one, and null neighbours at either end stop the move.
 */
package app.otp;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class OtpDigitWatcher implements TextWatcher{
  public final EditText current;
  public final EditText next;
  public final EditText previous;

  public OtpDigitWatcher(final EditText curr,final EditText next,final EditText prev){
    this.current = curr;
    this.next = next;
    this.previous = prev;
  }

  @Override
  public void afterTextChanged(final Editable s){
    final String text = s.toString();
    // Text of two or more characters moves focus nowhere.
    if(text.length() == 1){
      if (this.current != null && this.current.length() == 1 && this.next != null){this.next.requestFocus();}
    }else if(text.isEmpty() && this.previous != null){this.previous.requestFocus();}
  }

  @Override
  public void beforeTextChanged(final CharSequence s,final int start,final int count,final int after){}

  @Override
  public void onTextChanged(final CharSequence s,final int start,final int before,final int count){}
}
