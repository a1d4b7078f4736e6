/*
 * One seek-bar listener shared by five video-editing activities. The position value picks which
 * activity class the held BaseAc is cast to: 0 cut, 1 filter, 2 speed, 3 text, and any other value
 * upend. Only releasing the thumb does anything: it seeks that activity's video view to the bar's
 * progress. The progress and start-drag handlers are empty.
 */
package flc.ast.activity;

import android.widget.SeekBar;

import flc.ast.BaseAc;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * Must match the real class of ac; a mismatch makes the cast in the seek helpers throw when
     * the thumb is released.
     */
    private final int position;
    private final BaseAc ac;

    public SeekBarListener(BaseAc ac, int pos) {
        this.position = pos;
        this.ac = ac;
    }

    /**
     * The bars count seconds and the player milliseconds, so the progress is multiplied by 1000
     * for seekTo.
     */
    private void seekVideoCut(SeekBar seekBar) {
        ((VideoCutActivity) ac).mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
    }

    /**
     * The same seconds-to-milliseconds seek as seekVideoCut; for example, progress 12 seeks to
     * 12000.
     */
    private void seekVideoFilter(SeekBar seekBar) {
        ((VideoFilterActivity) ac).mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
    }

    private void seekVideoSpeed(SeekBar seekBar) {
        ((VideoSpeedActivity) ac).mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
    }

    private void seekVideoText(SeekBar seekBar) {
        ((VideoTextActivity) ac).mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
    }

    private void seekVideoUpend(SeekBar seekBar) {
        ((VideoUpendActivity) ac).mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
    }

    private void onProgressVideoCut(SeekBar seekBar, int progress, boolean fromUser) {
    }

    private void onProgressVideoFilter(SeekBar seekBar, int progress, boolean fromUser) {
    }

    private void onProgressVideoSpeed(SeekBar seekBar, int progress, boolean fromUser) {
    }

    private void onProgressVideoText(SeekBar seekBar, int progress, boolean fromUser) {
    }

    private void onProgressVideoUpend(SeekBar seekBar, int progress, boolean fromUser) {
    }

    /**
     * Called on every progress change, including programmatic ones, but all five handlers are
     * empty, so moving the bar does not seek the video.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (position) {
            case 0:
                onProgressVideoCut(seekBar, progress, fromUser);
                break;
            case 1:
                onProgressVideoFilter(seekBar, progress, fromUser);
                break;
            case 2:
                onProgressVideoSpeed(seekBar, progress, fromUser);
                break;
            case 3:
                onProgressVideoText(seekBar, progress, fromUser);
                break;
            default:
                onProgressVideoUpend(seekBar, progress, fromUser);
                break;
        }
    }

    private void onStartTrackingVideoCut(SeekBar seekBar) {
    }

    private void onStartTrackingVideoFilter(SeekBar seekBar) {
    }

    private void onStartTrackingVideoSpeed(SeekBar seekBar) {
    }

    private void onStartTrackingVideoText(SeekBar seekBar) {
    }

    private void onStartTrackingVideoUpend(SeekBar seekBar) {
    }

    /**
     * Also a no-op for every position; nothing is paused or saved when a drag begins.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        switch (position) {
            case 0:
                onStartTrackingVideoCut(seekBar);
                break;
            case 1:
                onStartTrackingVideoFilter(seekBar);
                break;
            case 2:
                onStartTrackingVideoSpeed(seekBar);
                break;
            case 3:
                onStartTrackingVideoText(seekBar);
                break;
            default:
                onStartTrackingVideoUpend(seekBar);
                break;
        }
        // 开始拖动SeekBar时调用
    }

    /**
     * Seeking only here means a drag performs one seek, at the position where the thumb is let go,
     * rather than one per progress step.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (position) {
            case 0:
                seekVideoCut(seekBar);
                break;
            case 1:
                seekVideoFilter(seekBar);
                break;
            case 2:
                seekVideoSpeed(seekBar);
                break;
            case 3:
                seekVideoText(seekBar);
                break;
            // Any position other than 0–3 is treated as the upend screen.
            default:
                seekVideoUpend(seekBar);
                break;
        }
    }
}
