/*
 * Receives a page of wallpaper resources for WallpaperActivity. It appends each thumbnail URL to
 * the activity's shared display list, then replaces the adapter's data on page 1 or appends on
 * later pages. A failed, null or empty result changes nothing.
 */
package flc.ast.activity;

import java.util.List;

import callback.ResultCallback;
import stark.common.bean.StkResourceBean;

public final class WallpaperListCallback implements ResultCallback {
    public final WallpaperActivity activity;

    public WallpaperListCallback(WallpaperActivity wallpaperActivity) {
        this.activity = wallpaperActivity;
    }

    @Override
    public void onResult(boolean success, String msg, Object data) {
        // Unchecked cast; data is expected to be a list of StkResourceBean, and a null list is
        // handled by the check below.
        List<StkResourceBean> list = (List) data;
        if (success && list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                WallpaperActivity.getListShow(this.activity).add(list.get(i).getThumbnail_url());
            }
            // Page 1 sets the list outright, while later pages pass the same shared list to
            // addData.
            if (WallpaperActivity.getPage(this.activity) == 1) {
                WallpaperActivity.getWallAdapter(this.activity).setList(WallpaperActivity.getListShow(this.activity));
            } else {
                WallpaperActivity.getWallAdapter(this.activity).addData(WallpaperActivity.getListShow(this.activity));
            }
        }
    }
}
