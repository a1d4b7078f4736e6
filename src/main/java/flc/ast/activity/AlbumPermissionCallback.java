/*
 * Permission callback for the album-clear screen: once access is granted, it loads either pictures
 * or videos into the held activity, as chosen by the static isPic flag on AlbumClearActivity.
 */
package flc.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class AlbumPermissionCallback extends StkPermissionHelper.ACallback {
    public final AlbumClearActivity activity;

    public AlbumPermissionCallback(AlbumClearActivity albumClearActivity) {
        this.activity = albumClearActivity;
    }

    @Override // stark.common.basic.utils.StkPermissionHelper.ACallback
    public final void onGranted() {
        if (AlbumClearActivity.isPic) {
            AlbumClearActivity.loadPicData(this.activity);
        } else {
            AlbumClearActivity.loadVideoData(this.activity);
        }
    }
}
