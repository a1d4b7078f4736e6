/*
 * Camera listener that turns each taken picture into a bitmap delivered to VideoEditorCallback,
 * created with this listener and the type given at construction.
 */
package camera;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;

import flc.ast.activity.ShotLiteracyActivity;
import flc.ast.activity.VideoEditorCallback;

/**
 * Hands each picture taken on the camera to VideoEditorCallback as a bitmap.
 */
public final class CameraEventListener extends CameraListener {
    public final ShotLiteracyActivity activity;
    public final int type;

    public CameraEventListener(ShotLiteracyActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onPictureTaken(@NonNull PictureResult result) {
        // The bitmap is made asynchronously and handed to the new callback.
        result.toBitmap(new VideoEditorCallback(this, type));
    }
}
