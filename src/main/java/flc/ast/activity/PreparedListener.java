/*
 * Runs when a MediaPlayer is prepared, and kind chooses the screen. kind 0 casts the activity to
 * VideoSpeedActivity, applies its speed to the player, switches the play icon and calls
 * callStartTime. Any other kind casts it to VideoTextActivity and records the video's width and
 * height on it.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityVideoSpeedBinding;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final int kind;
    public final BaseAc activity;

    public PreparedListener(BaseAc baseAc, int i) {
        this.kind = i;
        this.activity = baseAc;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.kind) {
            case 0:
                // setSpeed changes only the speed on the params read from the player, and those
                // params are then written back with setPlaybackParams.
                PlaybackParams speed = mediaPlayer.getPlaybackParams().setSpeed(VideoSpeedActivity.getSpeed((VideoSpeedActivity) this.activity));
                mediaPlayer.setPlaybackParams(speed);
                ((ActivityVideoSpeedBinding) ((VideoSpeedActivity) this.activity).mDataBinding).playImage.setImageResource(R.drawable.acrrm);
                VideoSpeedActivity.callStartTime((VideoSpeedActivity) this.activity);
                return;
            default:
                int videoWidth = mediaPlayer.getVideoWidth();
                VideoTextActivity videoTextActivity = (VideoTextActivity) this.activity;
                VideoTextActivity.setVideoWidth(videoTextActivity, videoWidth);
                VideoTextActivity.setVideoHeight((VideoTextActivity) this.activity, mediaPlayer.getVideoHeight());
                return;
        }
    }
}
