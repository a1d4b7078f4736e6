/*
 * Forwards a StkRelativeLayout, six ImageViews, a SeekBar, two TextViews and a VideoView to the
 * superclass without binding data to them. mDirtyFlags, guarded by the instance lock, is 1 from
 * invalidateAll until executeBindings and 0 otherwise. hasPendingBindings reports exactly that.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityVideoUpendBindingImpl extends ActivityVideoUpendBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven integer keys, mapped to indexes 1 through 11 by the order of the put calls.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362522, 1);
        sViewsWithIds.put(2131362526, 2);
        sViewsWithIds.put(2131362014, 3);
        sViewsWithIds.put(2131362525, 4);
        sViewsWithIds.put(2131365762, 5);
        sViewsWithIds.put(2131362523, 6);
        sViewsWithIds.put(2131363831, 7);
        sViewsWithIds.put(2131363540, 8);
        sViewsWithIds.put(2131363832, 9);
        sViewsWithIds.put(2131362527, 10);
        sViewsWithIds.put(2131362524, 11);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags;

    /**
     * Order matters because the six ImageViews and two TextViews cannot be told apart by type. A
     * swap would compile and bind the wrong view.
     */
    public ActivityVideoUpendBindingImpl(DataBindingComponent bindingComponent, View root,
            StkRelativeLayout relativeLayout, ImageView imageView1, ImageView imageView2, ImageView imageView3,
            ImageView imageView4, ImageView imageView5, ImageView imageView6, SeekBar seekBar, TextView textView1,
            TextView textView2, VideoView videoView) {
        super(bindingComponent, root, relativeLayout, imageView1, imageView2, imageView3, imageView4, imageView5,
                imageView6, seekBar, textView1, textView2, videoView);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    /**
     * Writes the flag under the lock, then calls requestRebind, so hasPendingBindings is already
     * true when the rebind is scheduled.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    /**
     * Always returns false, so no observed field can mark the binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets the flag back to 0. No view is written.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
