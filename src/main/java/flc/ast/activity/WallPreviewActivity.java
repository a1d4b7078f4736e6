/*
 * Shows one wallpaper image taken from the static path field, and offers a download and a
 * full-screen preview mode. Download makes its button unclickable and asks for media access
 * through StkPermissionHelper, passing the result to a WallDownloadPermissionCallback. Preview
 * mode hides the controls and shows an overlay. Back press or a tap on the image leaves preview
 * mode, and back press finishes the screen only outside it.
 */
package flc.ast.activity;

import android.view.View;

import com.bumptech.glide.Glide;
import com.stark.downloader.Downloader;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityWallPreviewBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * 壁纸预览
 */
public class WallPreviewActivity extends BaseAc<ActivityWallPreviewBinding> {

    /**
     * Static, so the value is shared by all instances and can be set by other code before launch.
     * initData skips loading only when it is null.
     */
    public static String path = "";
    /**
     * One download callback per activity, created with it and handed out through getCallback.
     */
    private final Downloader.ICallback mCallback = new WallDownloadCallback(this);
    /**
     * True while preview mode has hidden the controls.
     */
    private boolean isPre = false;

    @Override
    public int onCreate() {
        return R.layout.activity_wall_preview;
    }

    // Used by WallDownloadPermissionCallback
    public static Downloader.ICallback getCallback(WallPreviewActivity activity) {
        return activity.mCallback;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, ((ActivityWallPreviewBinding) mDataBinding).container);

        ((ActivityWallPreviewBinding) mDataBinding).back.setOnClickListener(new FinishClickListener(this, 20));
        ((ActivityWallPreviewBinding) mDataBinding).download.setOnClickListener(this);
        ((ActivityWallPreviewBinding) mDataBinding).preview.setOnClickListener(this);
        ((ActivityWallPreviewBinding) mDataBinding).ivWallpaper.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (path != null) {
            Glide.with(mContext).load(path).into(((ActivityWallPreviewBinding) mDataBinding).ivWallpaper);
        }
    }

    @Override
    public void onBackPressed() {
        if (isPre) {
            cancelPre();
        } else {
            finish();
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivPreviewDownload:
                ((ActivityWallPreviewBinding) mDataBinding).download.setClickable(false);
                downImg();
                break;
            case R.id.ivPreviewWallpaper:
                // A tap on the image matters only in preview mode, where it brings the controls
                // back.
                if (isPre) {
                    cancelPre();
                }
                break;
            case R.id.ivPreviewMode:
                isPre = true;
                ((ActivityWallPreviewBinding) mDataBinding).back.setVisibility(View.GONE);
                ((ActivityWallPreviewBinding) mDataBinding).download.setVisibility(View.GONE);
                ((ActivityWallPreviewBinding) mDataBinding).preview.setVisibility(View.GONE);
                ((ActivityWallPreviewBinding) mDataBinding).previewOverlay.setVisibility(View.VISIBLE);
                break;
            default:
        }
    }

    private void downImg() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.perm_desc_save_wallpaper))
                .callback(new WallDownloadPermissionCallback(this)).request();
    }

    /**
     * Leaves preview mode by undoing the ivPreviewMode branch: the three controls are shown again
     * and the overlay hidden.
     */
    private void cancelPre() {
        isPre = false;
        ((ActivityWallPreviewBinding) mDataBinding).back.setVisibility(View.VISIBLE);
        ((ActivityWallPreviewBinding) mDataBinding).download.setVisibility(View.VISIBLE);
        ((ActivityWallPreviewBinding) mDataBinding).preview.setVisibility(View.VISIBLE);
        ((ActivityWallPreviewBinding) mDataBinding).previewOverlay.setVisibility(View.GONE);
    }
}
