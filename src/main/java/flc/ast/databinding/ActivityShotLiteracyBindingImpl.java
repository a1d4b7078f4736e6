/*
 * Holds a layout's CameraView, StkRelativeLayout and three ImageViews, handing them to the
 * superclass in constructor order. No variable or observed field updates a view. The only state is
 * mDirtyFlags: invalidateAll sets it to 1, executeBindings clears it and hasPendingBindings reads
 * it, each under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.otaliastudios.cameraview.CameraView;

import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityShotLiteracyBindingImpl extends ActivityShotLiteracyBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Five integer keys, each mapped to the next index from 1 to 5 in the order of the put
        // calls.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361961, 1);
        sViewsWithIds.put(2131362014, 2);
        sViewsWithIds.put(2131362479, 3);
        sViewsWithIds.put(2131362480, 4);
        sViewsWithIds.put(2131362481, 5);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags;

    public ActivityShotLiteracyBindingImpl(DataBindingComponent bindingComponent, View root, CameraView cameraView,
            StkRelativeLayout relativeLayout, ImageView imageView1, ImageView imageView2, ImageView imageView3) {
        super(bindingComponent, root, cameraView, relativeLayout, imageView1, imageView2, imageView3);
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
     * The flag is set before requestRebind, so hasPendingBindings returns true until
     * executeBindings clears it. The lock is released before the request is made.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Reports every variable id as handled, but the value is not kept and nothing is marked dirty,
     * so no rebind follows.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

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
