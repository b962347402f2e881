/*
 * A TimerTask that asks the input method manager to show the soft keyboard for one EditText when
 * the timer fires.
 */
package app.fragment;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

//显示键盘, 让软键盘显示出来
public final class ShowKeyboardTask extends TimerTask {
  public final EditText etInput;

  public ShowKeyboardTask(EditText editText) {
    etInput = editText;
  }

  @Override
  public void run() {
    // Runs on the Timer's thread, not the UI thread.
    InputMethodManager imm = (InputMethodManager) etInput.getContext()
      .getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(etInput, 0);
  }
}
