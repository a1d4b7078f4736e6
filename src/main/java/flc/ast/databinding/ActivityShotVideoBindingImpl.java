/*
 * Wraps a CameraView, two StkRelativeLayouts, three ImageViews and a TextView for a layout,
 * passing them unchanged to the superclass. mDirtyFlags is the one piece of state. It is 1 between
 * invalidateAll and executeBindings and 0 otherwise, and every access happens under the instance
 * lock. No variable or observable field is bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.otaliastudios.cameraview.CameraView;

import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityShotVideoBindingImpl extends ActivityShotVideoBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven integer keys, mapped in put order to indexes 1 through 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361961, 1);
        sViewsWithIds.put(2131362014, 2);
        sViewsWithIds.put(2131362482, 3);
        sViewsWithIds.put(2131362483, 4);
        sViewsWithIds.put(2131362484, 5);
        sViewsWithIds.put(2131363480, 6);
        sViewsWithIds.put(2131363814, 7);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags;

    /**
     * The argument order must match the superclass parameters. Two StkRelativeLayouts and three
     * ImageViews share types, so swapping any of them would still compile but hand the wrong view
     * on.
     */
    public ActivityShotVideoBindingImpl(DataBindingComponent bindingComponent, View root, CameraView cameraView,
            StkRelativeLayout relativeLayout1, ImageView imageView1, ImageView imageView2, ImageView imageView3,
            StkRelativeLayout relativeLayout2, TextView textView) {
        super(bindingComponent, root, cameraView, relativeLayout1, imageView1, imageView2, imageView3,
                relativeLayout2, textView);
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
     * Marks the binding dirty first and then calls requestRebind outside the lock, keeping the
     * lock only for the single write.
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
     * Always returns false, so a field change never marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
