/*
 * Starts the camera through ShotLiteracyActivity.startCamera once permission is granted; only
 * onGranted is overridden.
 */
package flc.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class ShotLiteracyPermissionCallback extends StkPermissionHelper.ACallback {
  public final ShotLiteracyActivity activity;

  public ShotLiteracyPermissionCallback(ShotLiteracyActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onGranted() {
    final ShotLiteracyActivity activity = this.activity;
    ShotLiteracyActivity.startCamera(activity);
  }
}
