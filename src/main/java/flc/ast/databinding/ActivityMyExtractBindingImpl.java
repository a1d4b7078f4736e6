/*
 * Binding implementation that hands a root layout, three image views and a recycler view to its
 * base class and binds no data; its one piece of state is a dirty flag toggled by invalidateAll
 * and executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityMyExtractBindingImpl extends ActivityMyExtractBinding {
    /**
     * Five integer keys mapped to positions 1 to 5, fixed when the class loads.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(2131362405, 1);
        viewIds.put(2131362406, 2);
        viewIds.put(2131362014, 3);
        viewIds.put(2131363504, 4);
        viewIds.put(2131362409, 5);
    }

    public ActivityMyExtractBindingImpl(DataBindingComponent bindingComponent, View root, StkRelativeLayout album,
            ImageView back, ImageView clear, ImageView guide, StkRecycleView recycler) {
        super(bindingComponent, root, album, back, clear, guide, recycler);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field exists whose change could require a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True between invalidateAll and the next executeBindings: invalidateAll writes 1, so
            // this returns true until executeBindings writes 0.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
