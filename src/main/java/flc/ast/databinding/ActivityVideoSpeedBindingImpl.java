/*
 * Binding for the speed screen, passing its root and eleven views (a layout, five images, a list,
 * a seek bar, two texts and a video view) to the superclass, and binding no variables.
 * invalidateAll sets a dirty flag and requests a rebind, executeBindings only clears it, and
 * hasPendingBindings reports whether it is set.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityVideoSpeedBindingImpl extends ActivityVideoSpeedBinding  {

    /**
     * Filled once in the static block when the class loads; each of the eleven keys maps to a
     * distinct index from 1 to 11.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362511, 1);
        sViewsWithIds.put(2131362515, 2);
        sViewsWithIds.put(2131362014, 3);
        sViewsWithIds.put(2131362514, 4);
        sViewsWithIds.put(2131365762, 5);
        sViewsWithIds.put(2131362512, 6);
        sViewsWithIds.put(2131363827, 7);
        sViewsWithIds.put(2131363538, 8);
        sViewsWithIds.put(2131363828, 9);
        sViewsWithIds.put(2131363515, 10);
        sViewsWithIds.put(2131362513, 11);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags;

    public ActivityVideoSpeedBindingImpl(DataBindingComponent bindingComponent, View root,
            StkRelativeLayout relativeLayout, ImageView imageView1, ImageView imageView2, ImageView imageView3,
            ImageView imageView4, ImageView imageView5, StkRecycleView recycleView, SeekBar seekBar,
            TextView textView1, TextView textView2, VideoView videoView) {
        super(bindingComponent, root, relativeLayout, imageView1, imageView2, imageView3, imageView4, imageView5,
                recycleView, seekBar, textView1, textView2, videoView);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the lock, but the true result is returned after the lock is
            // released; any non-zero value counts as pending.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Called outside the lock. requestRebind schedules executePendingBindings, which runs
        // executeBindings only while the flag is non-zero. If invalidateAll is called twice before
        // the first scheduled run, the later run finds the flag already cleared and does nothing.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
