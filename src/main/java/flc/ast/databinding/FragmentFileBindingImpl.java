/*
 * Holds a StkRelativeLayout and five ImageViews for a layout, passing them to the superclass in
 * order. mDirtyFlags is the sole state. It becomes 1 in invalidateAll and 0 in executeBindings,
 * and hasPendingBindings reports whether it is non-zero, with every access under the instance
 * lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRelativeLayout;

public class FragmentFileBindingImpl extends FragmentFileBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Six integer keys, each mapped to the next index from 1 to 6 in put order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362014, 1);
        sViewsWithIds.put(2131362413, 2);
        sViewsWithIds.put(2131362415, 3);
        sViewsWithIds.put(2131362414, 4);
        sViewsWithIds.put(2131362411, 5);
        sViewsWithIds.put(2131362412, 6);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags;

    /**
     * All five ImageViews share a type, so their order must match the superclass parameters, or
     * views would be assigned to the wrong fields without a compile error.
     */
    public FragmentFileBindingImpl(DataBindingComponent bindingComponent, View root, StkRelativeLayout relativeLayout,
            ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4,
            ImageView imageView5) {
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
    /**
     * Raises the flag inside the lock and then requests a rebind outside it.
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A rebind here only resets the flag to 0.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
