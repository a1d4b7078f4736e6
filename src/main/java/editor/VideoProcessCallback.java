package editor;

/**
 * Progress and result of a video job: progress in percent, then the output path on success.
 */
public interface VideoProcessCallback {
    void onFailure();

    void onProgress(int progress);

    void onSuccess(String path);
}
