/*
 * Runs on VideoTextActivity's handler. kind 0 is a repeating tick that shows the current playback
 * position and re-posts itself every 500 ms. Any other kind calls callSaveVideo once.
 */
package flc.ast.activity;

import flc.ast.utils.TimeUtil;

public final class TextProgressRunnable implements Runnable {
    public final int kind;
    public final VideoTextActivity activity;

    public TextProgressRunnable(VideoTextActivity videoTextActivity, int i) {
        this.kind = i;
        this.activity = videoTextActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The seek bar takes the whole seconds of the current position.
                VideoTextActivity videoTextActivity = this.activity;
                videoTextActivity.mDataBinding.tvCurrentTime.setText(TimeUtil.formatDuration(videoTextActivity.mDataBinding.videoView.getCurrentPosition()));
                // A position of 12,750 ms sets the bar to 12.
                videoTextActivity.mDataBinding.sbProgress.setProgress(videoTextActivity.mDataBinding.videoView.getCurrentPosition() / 1000);
                // Because it re-posts itself, the tick keeps running until something removes it
                // from this handler.
                VideoTextActivity.getHandler(videoTextActivity).postDelayed(this, 500L);
                return;
            default:
                VideoTextActivity.callSaveVideo(this.activity);
                return;
        }
    }
}
