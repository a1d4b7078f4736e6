/*
 * Starts loading the picture list through SelPicActivity.loadMedia once permission is granted;
 * only onGranted is overridden.
 */
package flc.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class SelPicPermissionCallback extends StkPermissionHelper.ACallback {
  public final SelPicActivity activity;

  public SelPicPermissionCallback(SelPicActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onGranted() {
    final SelPicActivity activity = this.activity;
    SelPicActivity.loadMedia(activity);
  }
}
