/*
 * Applies the outcome of a filter job to a VideoFilterActivity. kind 0 takes result.result as the
 * filtered video's path, stores it on the activity, loads it into the video view and restarts
 * playback. Any other kind only closes the dialog and shows a short toast. Both branches re-enable
 * filterView.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import filter.FilterResult;

import flc.ast.R;
import flc.ast.databinding.ActivityVideoFilterBinding;

public final class FilterResultRunnable implements Runnable {
    public final int kind;
    public final FilterResult result;

    public FilterResultRunnable(FilterResult filterResult, int i) {
        this.kind = i;
        this.result = filterResult;
    }

    @Override
    public final void run() {
        // Only kind 0 reads result.result, which must then be a String or the cast throws. Both
        // branches cast result.activity to VideoFilterActivity.
        switch (this.kind) {
            case 0:
                FilterResult filterResult = this.result;
                VideoFilterActivity videoFilterActivity = (VideoFilterActivity) filterResult.activity;
                videoFilterActivity.dismissDialog();
                String str = (String) filterResult.result;
                // The video view is loaded from getVideoPath right after setVideoPath, so it plays
                // the path just stored.
                VideoFilterActivity.setVideoPath(videoFilterActivity, str);
                ((ActivityVideoFilterBinding) videoFilterActivity.mDataBinding).playImage.setImageResource(R.drawable.acrrm);
                ((ActivityVideoFilterBinding) videoFilterActivity.mDataBinding).videoView.setVideoPath(VideoFilterActivity.getVideoPath(videoFilterActivity));
                ((ActivityVideoFilterBinding) videoFilterActivity.mDataBinding).videoView.seekTo(1);
                ((ActivityVideoFilterBinding) videoFilterActivity.mDataBinding).videoView.start();
                VideoFilterActivity.callStartTime(videoFilterActivity);
                ((ActivityVideoFilterBinding) videoFilterActivity.mDataBinding).filterView.setEnabled(true);
                return;
            default:
                VideoFilterActivity filterActivity = (VideoFilterActivity) this.result.activity;
                filterActivity.dismissDialog();
                ((ActivityVideoFilterBinding) filterActivity.mDataBinding).filterView.setEnabled(true);
                ToastUtils.showShort("设置滤镜失败");
                return;
        }
    }
}
