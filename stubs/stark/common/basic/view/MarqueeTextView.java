// Stand-in for stark.common.basic.view.MarqueeTextView: a one-line TextView whose text runs
// from the right edge until it has left on the left, once per duration, over and over.
package stark.common.basic.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

public class MarqueeTextView extends TextView {
    private int duration = 5000;
    private ValueAnimator animator;

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(null);
        setHorizontallyScrolling(true);
    }

    /**
     * Time in ms of one pass; used from the next startScroll.
     */
    public void setRndDuration(int ms) {
        duration = ms;
    }

    /**
     * Cancels a running pass and starts again from the right edge.
     */
    public void startScroll() {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            // Width and text are read on every frame: both may change while it runs.
            float textWidth = getPaint().measureText(TextUtils.isEmpty(getText()) ? "" : getText().toString());
            scrollTo(Math.round(-getWidth() + a.getAnimatedFraction() * (getWidth() + textWidth)), 0);
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }
}
