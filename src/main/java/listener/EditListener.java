/*
 * Forwards an editor job's callbacks to a VideoProcessCallback, reporting success with the stored
 * output path and progress as a whole percentage.
 */
package listener;

import VideoHandle.OnEditorListener;

import editor.UpendProcessor;
import editor.VideoProcessCallback;

/**
 * Passes an EpEditor job's progress (as percent) and result (as outPath) on to a VideoProcessCallback.
 */
public class EditListener implements OnEditorListener {
    public final UpendProcessor processor;
    public final VideoProcessCallback callback;
    public final String outPath;
    public final int kind;

    public EditListener(UpendProcessor processor, VideoProcessCallback callback, String outPath, int kind) {
        this.processor = processor;
        this.callback = callback;
        this.outPath = outPath;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        callback.onSuccess(outPath);
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }

    @Override
    public void onProgress(float progress) {
        // The fraction is scaled then truncated: 0.456 becomes 45, so 100 is reported only when
        // progress reaches 1.0.
        callback.onProgress((int) (progress * 100));
    }
}
