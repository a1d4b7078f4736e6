/*
 * Passes a StkRelativeLayout and seven ImageViews to the superclass without binding data to them.
 * The binding keeps a single flag, mDirtyFlags. invalidateAll sets it to 1 and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, all under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRelativeLayout;

public class FragmentToolBindingImpl extends FragmentToolBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight integer keys, each mapped to the next index from 1 to 8 in put order. The keys are
        // not ascending, so only call order fixes the index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362014, 1);
        sViewsWithIds.put(2131362496, 2);
        sViewsWithIds.put(2131362490, 3);
        sViewsWithIds.put(2131362491, 4);
        sViewsWithIds.put(2131362494, 5);
        sViewsWithIds.put(2131362495, 6);
        sViewsWithIds.put(2131362493, 7);
        sViewsWithIds.put(2131362492, 8);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags;

    /**
     * The seven ImageViews are indistinguishable by type, so this order must follow the superclass
     * parameters exactly.
     */
    public FragmentToolBindingImpl(DataBindingComponent bindingComponent, View root, StkRelativeLayout relativeLayout,
            ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4,
            ImageView imageView5, ImageView imageView6, ImageView imageView7) {
        super(bindingComponent, root, relativeLayout, imageView1, imageView2, imageView3, imageView4, imageView5,
                imageView6, imageView7);
    }
    /**
     * Returns false only while the flag read under the lock is 0.
     */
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
     * Reports every variable as handled, though the value is discarded and no rebind is requested.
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
     * Resets the flag to 0 and touches no view.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
