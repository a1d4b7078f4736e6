/*
 * Handles the result of a permission request from WallPreviewActivity. When granted, it shows a
 * progress dialog and downloads the image at WallPreviewActivity.path to public storage under a
 * name made from the current time in milliseconds plus ".jpg", so each download gets a fresh name;
 * the callback from getCallback gets the outcome.
 */
package flc.ast.activity;

import com.stark.downloader.Downloader;

import stark.common.basic.utils.StkPermissionHelper;

public final class WallDownloadPermissionCallback extends StkPermissionHelper.ACallback {
    public final WallPreviewActivity activity;

    public WallDownloadPermissionCallback(WallPreviewActivity wallPreviewActivity) {
        activity = wallPreviewActivity;
    }

    @Override
    public final void onGranted() {
        WallPreviewActivity wallPreviewActivity = activity;

        wallPreviewActivity.showDialog("正在下载中...");
        Downloader.newTask(wallPreviewActivity.mContext)
                .url(WallPreviewActivity.path)
                .saveToPublic(true)
                .fileName(System.currentTimeMillis() + ".jpg")
                .start(WallPreviewActivity.getCallback(wallPreviewActivity));
    }

    /**
     * Nothing is downloaded, so download becomes clickable again for another try.
     */
    @Override
    public final void onDenied() {
        activity.mDataBinding.download.setClickable(true);
    }
}
