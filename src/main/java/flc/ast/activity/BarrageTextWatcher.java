/*
 * Forwards every edit of a text field to BarrageActivity.setBarrage as the field's full current
 * text, so the barrage follows each keystroke. The before and after hooks are empty.
 */
package flc.ast.activity;

import android.text.Editable;
import android.text.TextWatcher;

public final class BarrageTextWatcher implements TextWatcher {
  public final BarrageActivity activity;

  public BarrageTextWatcher(BarrageActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count) {
    final BarrageActivity activity = this.activity;
    // Passes the whole current text, not the changed range, so start, before and count are not
    // needed.
    BarrageActivity.setBarrage(activity, text.toString());
  }

  @Override
  public final void afterTextChanged(Editable editable) {
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }
}
