/*
 * Routes callbacks from several tools through one class, with type and the runtime class of target
 * deciding which screen is updated. onBitmapReady treats target as a camera.CameraEventListener
 * whose activity is the shot literacy screen. The int onProgress and one-argument onSuccess serve
 * the video editor: type 1 drives the cut screen, 2 the import screen and any other value the
 * upend screen. The float onProgress and no-argument onSuccess cast target to TextExportCallback.
 * Every method casts target directly, so a target that does not match the firing callback and type
 * throws ClassCastException.
 */
package flc.ast.activity;

import VideoHandle.OnEditorListener;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.otaliastudios.cameraview.BitmapCallback;

import flc.ast.R;
import flc.ast.databinding.ActivityShotLiteracyBinding;

import java.text.DecimalFormat;

import stark.common.basic.utils.FileUtil;

public final class VideoEditorCallback implements BitmapCallback, editor.VideoProcessCallback, OnEditorListener {
    // 1 video cut, 2 video import, 3 text export, anything else video upend
    public final int type;
    /**
     * Kept as Object and cast in each method; its required class depends on which callback fires
     * and on type.
     */
    public final Object target;

    public VideoEditorCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onBitmapReady(Bitmap sBitmap) {
        camera.CameraEventListener listener = ((camera.CameraEventListener) this.target);
        ((ActivityShotLiteracyBinding) ((ShotLiteracyActivity) listener.activity).mDataBinding).ivShotTake.setEnabled(true);
        // Handed over through a static field rather than the intent, so it must be set before
        // startActivity for the result screen to read it.
        ShotLiteracyResultActivity.sBitmap = sBitmap;
        ((ShotLiteracyActivity) listener.activity).startActivity(ShotLiteracyResultActivity.class);
    }

    @Override
    public void onFailure() {
        // Although default is written first, Java still matches case 1, 2 and 3 before it; only
        // other values reach the upend branch.
        switch (type) {
            default:
                VideoUpendActivity activity = (VideoUpendActivity) this.target;
                activity.dismissDialog();
                ToastUtils.showShort("当前视频格式不支持倒放");
                activity.mDataBinding.ivUpend.setEnabled(true);
                return;
            case 1:
                VideoCutActivity activity2 = (VideoCutActivity) this.target;
                activity2.dismissDialog();
                activity2.mDataBinding.ivReverse.setEnabled(true);
                ToastUtils.showShort("保存失败");
                return;
            case 2:
                VideoImportActivity activity3 = (VideoImportActivity) this.target;
                activity3.dismissDialog();
                ToastUtils.showShort("暂不支持提取该视频格式");
                activity3.mDataBinding.ivVideoImportSure.setEnabled(true);
                return;
            case 3:
                ((TextExportCallback) this.target).activity.dismissDialog();
                ToastUtils.showShort("保存失败");
                return;
        }
    }

    @Override // editor.VideoProcessCallback
    public void onProgress(int progress) {
        // Same dispatch as onFailure: case 1 and 2 are matched first, and any other type reaches
        // the default branch.
        switch (type) {
            default:
                // Shows the whole-number percent after the preparing text, e.g. progress 42 ends
                // the message with 42%.
                String sb = "正在准备中..." + progress + "%";
                ((VideoUpendActivity) this.target).showDialog(sb);
                return;
            case 1:
                String sb2 = "正在准备 " + progress + "%";
                ((VideoCutActivity) this.target).showDialog(sb2);
                return;
            case 2:
                String sb3 = "正在提取中: " + progress + "%";
                ((VideoImportActivity) this.target).showDialog(sb3);
                return;
        }
    }

    @Override // editor.VideoProcessCallback
    public void onSuccess(String path) {
        switch (type) {
            default:
                // The output path replaces the activity's video path first, so getVideoPath below
                // returns this new file.
                VideoUpendActivity activity = (VideoUpendActivity) this.target;
                activity.dismissDialog();
                VideoUpendActivity.setVideoPath(activity, path);
                activity.mDataBinding.ivPlay.setImageResource(R.drawable.acrrm);
                activity.mDataBinding.videoView.setVideoPath(VideoUpendActivity.getVideoPath(activity));
                // VideoView.seekTo takes milliseconds, so this positions playback at 1 ms before
                // start.
                activity.mDataBinding.videoView.seekTo(1);
                activity.mDataBinding.videoView.start();
                VideoUpendActivity.callStartTime(activity);
                activity.mDataBinding.ivUpend.setEnabled(true);
                activity.mDataBinding.ivUpend.setImageResource(R.drawable.ic_upend_on);
                return;
            case 1:
                // Cut results go straight to callAddMyEdit; this branch touches no dialog or
                // button.
                VideoCutActivity.callAddMyEdit((VideoCutActivity) this.target, path);
                return;
            case 2:
                // The output path and a new .mp3 path under /myExtract go to FileUtils.copy before the
                // dialog closes.
                FileUtils.copy(path, FileUtil.generateFilePath("/myExtract", ".mp3"));
                VideoImportActivity activity2 = (VideoImportActivity) this.target;
                activity2.dismissDialog();
                ToastUtils.showShort("提取成功,请去个人中心查看");
                activity2.mDataBinding.ivVideoImportSure.setEnabled(true);
                return;
        }
    }

    @Override // VideoHandle.OnEditorListener
    public void onProgress(float progress) {
        TextExportCallback callback = (TextExportCallback) this.target;
        // Scales the fraction by 100 and keeps one decimal, e.g. 0.456f shows 45.6 and 0.005f
        // shows .5, since the # pattern prints no leading zero.
        callback.activity.showDialog("正在准备" + new DecimalFormat("#.0").format(progress * 100.0f) + "%");
    }

    @Override // VideoHandle.OnEditorListener
    public void onSuccess() {
        // target must be the TextExportCallback whose activity field holds the VideoTextActivity
        // to update.
        VideoTextActivity activity = ((TextExportCallback) this.target).activity;
        activity.dismissDialog();
        activity.mDataBinding.save.setEnabled(true);
        ToastUtils.showShort("已保存到文件夹模块,我的视频中");
    }
}
