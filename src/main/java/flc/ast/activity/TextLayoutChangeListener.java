package flc.ast.activity;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Keeps textSticker the same size as the observed view. For example, left 0 and right 1080 give
 * a width of 1080. textSticker must sit in a RelativeLayout, or the cast throws.
 */
public final class TextLayoutChangeListener implements View.OnLayoutChangeListener {
    public final VideoTextActivity activity;

    public TextLayoutChangeListener(VideoTextActivity videoTextActivity) {
        this.activity = videoTextActivity;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        VideoTextActivity videoTextActivity = this.activity;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoTextActivity.mDataBinding.textSticker.getLayoutParams();
        layoutParams.width = right - left;
        layoutParams.height = bottom - top;
        videoTextActivity.mDataBinding.textSticker.setLayoutParams(layoutParams);
    }
}
