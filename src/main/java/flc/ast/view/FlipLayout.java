/*
 * Two stacked TextView cards in a FrameLayout show one two-digit number, and changes animate by
 * turning the front card away around the X axis. showNumber sets both cards at once; flip reads
 * the hour, minute or second from Calendar, writes it to the back card, rotates the front card to
 * -90 degrees over 400 ms and, when that ends, copies the text forward and lays the card flat. The
 * single mAnimator field lets a new flip finish the previous one first.
 */
package flc.ast.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Calendar;
import java.util.Locale;

import flc.ast.R;

/**
 * A flip card showing a two-digit number. The front card turns away to uncover the next number lying beneath it.
 */
public class FlipLayout extends FrameLayout {
    private final TextView mNext;
    private final TextView mCurrent;
    private ObjectAnimator mAnimator;

    public FlipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created first, so FrameLayout draws it beneath mCurrent and it shows only while mCurrent
        // is turned away.
        mNext = newCard(context);
        mCurrent = newCard(context);
        // Both cards get an opaque background so the front card hides the back card's text until
        // it rotates.
        setFlipTextBackground(R.color.time_flip_bg_light);
    }

    private TextView newCard(Context context) {
        TextView card = new TextView(context);
        card.setGravity(Gravity.CENTER);
        card.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
        card.setTextColor(Color.BLACK);
        addView(card, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return card;
    }

    /**
     * Shows value % max at once; tag names the Calendar field the card follows.
     */
    public void showNumber(int value, int max, String tag) {
        setTag(tag);
        // Value 25 with max 24 shows 01; a max of 0 throws ArithmeticException.
        mCurrent.setText(String.format(Locale.US, "%02d", value % max));
        mNext.setText(mCurrent.getText());
    }

    /**
     * Flips to the current value of the Calendar field named by tag ("HOUR", "MINUTE" or "SECOND"), % max.
     */
    public void flip(int max, String tag) {
        // Any tag other than HOUR or MINUTE, null included, falls back to SECOND; at 23:07:45 with
        // tag HOUR and max 12 the text is 11.
        int field = "HOUR".equals(tag) ? Calendar.HOUR_OF_DAY : "MINUTE".equals(tag) ? Calendar.MINUTE : Calendar.SECOND;
        String text = String.format(Locale.US, "%02d", Calendar.getInstance().get(field) % max);
        if (mAnimator != null) {
            // end() jumps a running flip to its end and fires its onAnimationEnd, so the front
            // card holds the old target and lies flat before the next flip starts.
            mAnimator.end();
        }
        mNext.setText(text);
        // At -90 degrees the front card stands edge-on and uncovers mNext beneath it.
        mAnimator = ObjectAnimator.ofFloat(mCurrent, View.ROTATION_X, 0f, -90f);
        mAnimator.setDuration(400);
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Giving the front card the new text and zero rotation covers mNext again, ready
                // for the next flip.
                mCurrent.setText(text);
                mCurrent.setRotationX(0f);
            }
        });
        mAnimator.start();
    }

    public void setFlipTextColor(int color) {
        mCurrent.setTextColor(color);
        mNext.setTextColor(color);
    }

    public void setFlipTextBackground(int colorRes) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        mCurrent.setBackgroundColor(color);
        mNext.setBackgroundColor(color);
    }
}
