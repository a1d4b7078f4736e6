/*
 * Bundles a StkRelativeLayout, four ImageViews, a StkRecycleView and a TextView for a layout and
 * hands them to the superclass. No data is bound. mDirtyFlags only records whether a rebind is
 * pending: invalidateAll sets it to 1, executeBindings returns it to 0 and hasPendingBindings
 * checks it, all under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityVideoImportBindingImpl extends ActivityVideoImportBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven integer keys, mapped in put order to indexes 1 through 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362508, 1);
        sViewsWithIds.put(2131363826, 2);
        sViewsWithIds.put(2131362510, 3);
        sViewsWithIds.put(2131362432, 4);
        sViewsWithIds.put(2131362014, 5);
        sViewsWithIds.put(2131363514, 6);
        sViewsWithIds.put(2131362509, 7);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags;

    /**
     * The four ImageViews have the same type, so their order here must match the superclass
     * parameters or they will be passed into the wrong fields without a compile error.
     */
    public ActivityVideoImportBindingImpl(DataBindingComponent bindingComponent, View root,
            StkRelativeLayout relativeLayout, ImageView imageView1, ImageView imageView2, ImageView imageView3,
            ImageView imageView4, StkRecycleView recycleView, TextView textView) {
        super(bindingComponent, root, relativeLayout, imageView1, imageView2, imageView3, imageView4, recycleView,
                textView);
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
     * The write happens inside the lock and requestRebind after it, so the pending state is
     * already recorded when the rebind is scheduled.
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
     * Field changes never dirty this binding, because the method always returns false.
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
