/*
 * Lets the play screen's buttons share one click listener class. Each instance keeps the activity
 * and an int type, and onClick dispatches on that type either to the orientation helper or to
 * onBackPressed.
 */
package flc.ast.activity;

import android.view.View;

public final class PlayClickListener implements View.OnClickListener {
  // 0 toggles the screen orientation, anything else goes back
  public final int type;
  public final PlayActivity activity;

  public PlayClickListener(PlayActivity activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    final PlayActivity activity = this.activity;
    switch (type) {
      case 0:
        activity.orientationUtils.resolveByClick();
        return;
      default:
        activity.onBackPressed();
        return;
    }
  }
}
