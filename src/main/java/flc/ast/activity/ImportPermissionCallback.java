/*
 * Resumes the import flow once permission is granted, by calling callLoadVideos on the
 * VideoImportActivity passed to the constructor.
 */
package flc.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class ImportPermissionCallback extends StkPermissionHelper.ACallback {
    public final VideoImportActivity activity;

    public ImportPermissionCallback(VideoImportActivity videoImportActivity) {
        this.activity = videoImportActivity;
    }

    @Override
    public final void onGranted() {
        VideoImportActivity.callLoadVideos(this.activity);
    }
}
