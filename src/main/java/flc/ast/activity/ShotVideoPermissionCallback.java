/*
 * Sets up the camera view through ShotVideoActivity.callInitCameraView once permission is granted;
 * only onGranted is overridden.
 */
package flc.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class ShotVideoPermissionCallback extends StkPermissionHelper.ACallback {
  public final ShotVideoActivity activity;

  public ShotVideoPermissionCallback(ShotVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onGranted() {
    final ShotVideoActivity activity = this.activity;
    ShotVideoActivity.callInitCameraView(activity);
  }
}
