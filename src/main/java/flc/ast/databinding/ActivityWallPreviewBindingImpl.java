/*
 * Passes a StkRelativeLayout and five ImageViews to the superclass and keeps only a pending-rebind
 * flag. invalidateAll sets mDirtyFlags to 1 and requests a rebind, executeBindings sets it to 0,
 * and hasPendingBindings reads it, each inside the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityWallPreviewBindingImpl extends ActivityWallPreviewBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Six integer keys, each mapped to the next index from 1 to 6 in put order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362450, 1);
        sViewsWithIds.put(2131362451, 2);
        sViewsWithIds.put(2131362447, 3);
        sViewsWithIds.put(2131362014, 4);
        sViewsWithIds.put(2131362449, 5);
        sViewsWithIds.put(2131362452, 6);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags;

    /**
     * The five ImageViews share a type, so they must stay in the superclass parameter order or
     * they would silently land in the wrong fields.
     */
    public ActivityWallPreviewBindingImpl(DataBindingComponent bindingComponent, View root,
            StkRelativeLayout relativeLayout, ImageView imageView1, ImageView imageView2, ImageView imageView3,
            ImageView imageView4, ImageView imageView5) {
        super(bindingComponent, root, relativeLayout, imageView1, imageView2, imageView3, imageView4, imageView5);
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
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any id, keeping no value and leaving the flag as it is.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the pending flag.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
