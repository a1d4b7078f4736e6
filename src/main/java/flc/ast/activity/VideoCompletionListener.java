/*
 * Resets a video screen to its start when its MediaPlayer finishes playing. kind picks the
 * activity type that the stored BaseAc is cast to: 0 VideoCutActivity, 1 VideoFilterActivity, 2
 * VideoSpeedActivity, 3 VideoTextActivity and anything else VideoUpendActivity. Every branch sets
 * the current time to "00:00", the total time from the activity's video length, the seek bar to 0
 * and the play image. It then rewinds the player and calls callStopTime.
 */
package flc.ast.activity;

import android.media.MediaPlayer;


import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityVideoFilterBinding;
import flc.ast.databinding.ActivityVideoSpeedBinding;
import flc.ast.utils.TimeUtil;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final BaseAc activity;

    public VideoCompletionListener(BaseAc baseAc, int i) {
        this.kind = i;
        this.activity = baseAc;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // Each cast must match the activity that was passed in, or a wrong kind throws
        // ClassCastException when playback completes.
        switch (this.kind) {
            case 0:
                VideoCutActivity videoCutActivity = (VideoCutActivity) this.activity;
                videoCutActivity.mDataBinding.tvCutCurrentTime.setText("00:00");
                // The total time is formatted from getVideoLength, not read from the player, so it
                // shows that stored value.
                videoCutActivity.mDataBinding.tvCutTotalTime.setText(TimeUtil.formatDuration(VideoCutActivity.getVideoLength(videoCutActivity)));
                // Setting the progress to 0 moves the bar back to its start, matching the "00:00"
                // label.
                videoCutActivity.mDataBinding.sbCut.setProgress(0);
                videoCutActivity.mDataBinding.imgPlay.setImageResource(R.drawable.acrrp);
                // The player is rewound to 1 ms, not 0, the same position FilterResultRunnable
                // seeks to before starting.
                mp.seekTo(1);
                // In every branch callStopTime is the last step, after the views and the player
                // have been reset.
                VideoCutActivity.callStopTime(videoCutActivity);
                return;
            case 1:
                VideoFilterActivity videoFilterActivity = (VideoFilterActivity) this.activity;
                ((ActivityVideoFilterBinding) videoFilterActivity.mDataBinding).currentTimeText.setText("00:00");
                videoFilterActivity.mDataBinding.totalTimeText.setText(TimeUtil.formatDuration(VideoFilterActivity.getVideoLength(videoFilterActivity)));
                ((ActivityVideoFilterBinding) videoFilterActivity.mDataBinding).seekBar.setProgress(0);
                ((ActivityVideoFilterBinding) videoFilterActivity.mDataBinding).playImage.setImageResource(R.drawable.acrrp);
                mp.seekTo(1);
                VideoFilterActivity.callStopTime(videoFilterActivity);
                return;
            case 2:
                VideoSpeedActivity videoSpeedActivity = (VideoSpeedActivity) this.activity;
                ((ActivityVideoSpeedBinding) videoSpeedActivity.mDataBinding).currentTimeText.setText("00:00");
                videoSpeedActivity.mDataBinding.totalTimeText.setText(TimeUtil.formatDuration(VideoSpeedActivity.getVideoLength(videoSpeedActivity)));
                ((ActivityVideoSpeedBinding) videoSpeedActivity.mDataBinding).seekBar.setProgress(0);
                ((ActivityVideoSpeedBinding) videoSpeedActivity.mDataBinding).playImage.setImageResource(R.drawable.acrrp);
                mp.seekTo(1);
                VideoSpeedActivity.callStopTime(videoSpeedActivity);
                return;
            case 3:
                VideoTextActivity videoTextActivity = (VideoTextActivity) this.activity;
                videoTextActivity.mDataBinding.tvCurrentTime.setText("00:00");
                videoTextActivity.mDataBinding.tvTotalTime.setText(TimeUtil.formatDuration(VideoTextActivity.getVideoLength(videoTextActivity)));
                videoTextActivity.mDataBinding.sbProgress.setProgress(0);
                videoTextActivity.mDataBinding.ivPlay.setImageResource(R.drawable.acrrp);
                mp.seekTo(1);
                VideoTextActivity.callStopTime(videoTextActivity);
                return;
            default:
                // Negative kinds and any value above 3 also land here, so they require a
                // VideoUpendActivity.
                VideoUpendActivity videoUpendActivity = (VideoUpendActivity) this.activity;
                videoUpendActivity.mDataBinding.tvCurrentTime.setText("00:00");
                videoUpendActivity.mDataBinding.tvTotalTime.setText(TimeUtil.formatDuration(VideoUpendActivity.getVideoLength(videoUpendActivity)));
                videoUpendActivity.mDataBinding.sbProgress.setProgress(0);
                videoUpendActivity.mDataBinding.ivPlay.setImageResource(R.drawable.acrrp);
                mp.seekTo(1);
                VideoUpendActivity.callStopTime(videoUpendActivity);
                return;
        }
    }
}
