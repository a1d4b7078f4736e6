// Stand-in for EpMedia's VideoHandle.OnEditorListener: the result listener of an EpEditor job.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /**
     * progress runs from 0 to 1.
     */
    void onProgress(float progress);
}
