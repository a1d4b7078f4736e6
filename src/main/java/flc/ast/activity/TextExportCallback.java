/*
 * Exports VideoTextActivity's video with its text sticker burned in. The result goes to a new
 * /myVideo .mp4, and completion is handed to a VideoEditorCallback of kind 3.
 */
package flc.ast.activity;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Works in two steps. The background step assigns a new /image .png path for textSticker and
 * emits whether writing it succeeded. accept then overlays that image onto the video.
 */
public final class TextExportCallback implements RxUtil.Callback {
    public final VideoTextActivity activity;
    /**
     * doBackground sets this field and accept reads it, so accept depends on doBackground having
     * run first on this same instance. A second doBackground would replace the path.
     */
    public String path;

    public TextExportCallback(VideoTextActivity videoTextActivity) {
        this.activity = videoTextActivity;
    }

    @Override
    public final void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        VideoTextActivity videoTextActivity = this.activity;
        // save is re-enabled before the export starts. It is also re-enabled when the PNG could
        // not be written, and in that case nothing more happens.
        videoTextActivity.mDataBinding.save.setEnabled(true);
        if (bool.booleanValue()) {
            // The overlay is placed at the origin and sized to the width and height read from the
            // activity, so the image covers a box of that size from the top-left corner.
            EpDraw epDraw = new EpDraw(this.path, 0, 0, VideoTextActivity.getVideoWidth(videoTextActivity), VideoTextActivity.getVideoHeight(videoTextActivity), false);
            epDraw.setRotate(0.0d);
            String generateFilePath = FileUtil.generateFilePath("/myVideo", ".mp4");
            EpVideo epVideo = new EpVideo(VideoTextActivity.getVideoPath(videoTextActivity));
            epVideo.addDraw(epDraw);
            EpEditor.exec(epVideo, new EpEditor.OutputOption(generateFilePath), new VideoEditorCallback(this, 3));
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        Bitmap bitmap = ImageUtils.view2Bitmap(this.activity.mDataBinding.textSticker);
        this.path = FileUtil.generateFilePath("/image", ".png");
        observableEmitter.onNext(Boolean.valueOf(ImageUtils.save(bitmap, FileUtils.getFileByPath(this.path), Bitmap.CompressFormat.PNG)));
    }
}
