/*
 * Keeps a layout's ScrollClipVideoTrackView, StkRelativeLayout, five ImageViews, SeekBar, two
 * TextViews and VideoView by passing them to the superclass. The class binds no variables. Its
 * rebind cycle is only the mDirtyFlags value, set to 1 by invalidateAll and reset to 0 by
 * executeBindings, with hasPendingBindings reading it under the same instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityVideoCutBindingImpl extends ActivityVideoCutBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven integer keys, mapped in put order to indexes 1 through 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362498, 1);
        sViewsWithIds.put(2131362502, 2);
        sViewsWithIds.put(2131362014, 3);
        sViewsWithIds.put(2131362501, 4);
        sViewsWithIds.put(2131365762, 5);
        sViewsWithIds.put(2131362499, 6);
        sViewsWithIds.put(2131363821, 7);
        sViewsWithIds.put(2131363536, 8);
        sViewsWithIds.put(2131363822, 9);
        sViewsWithIds.put(2131361925, 10);
        sViewsWithIds.put(2131362500, 11);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags;

    /**
     * The view order must follow the superclass parameters. The five ImageViews and two TextViews
     * are interchangeable to the compiler, so a swap would go unnoticed at build time.
     */
    public ActivityVideoCutBindingImpl(DataBindingComponent bindingComponent, View root,
            ScrollClipVideoTrackView trackView, StkRelativeLayout relativeLayout, ImageView imageView1,
            ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, SeekBar seekBar,
            TextView textView1, TextView textView2, VideoView videoView) {
        super(bindingComponent, root, trackView, relativeLayout, imageView1, imageView2, imageView3, imageView4,
                imageView5, seekBar, textView1, textView2, videoView);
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
     * Sets the flag and only then calls requestRebind outside the lock, so hasPendingBindings
     * already returns true when the rebind is scheduled.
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
     * Returns false for every field, leaving the flag untouched.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the pending flag and updates no view.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
