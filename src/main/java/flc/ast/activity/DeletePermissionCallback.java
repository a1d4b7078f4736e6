/*
 * Once delete permission is granted, shows a progress dialog on the album-clear screen and starts
 * DeleteCallback through RxUtil to remove the selected items.
 */
package flc.ast.activity;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public final class DeletePermissionCallback extends StkPermissionHelper.ACallback {
    public final AlbumClearActivity activity;

    public DeletePermissionCallback(AlbumClearActivity albumClearActivity) {
        this.activity = albumClearActivity;
    }

    @Override // stark.common.basic.utils.StkPermissionHelper.ACallback
    public final void onGranted() {
        this.activity.showDialog("删除周...");
        RxUtil.create(new DeleteCallback(this));
    }
}
