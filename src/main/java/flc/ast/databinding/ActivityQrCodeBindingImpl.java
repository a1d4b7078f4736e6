/*
 * Binding implementation passing a root layout, a card view, an edit text, three image views, a
 * recycler and a scroll view to its base class, binding no data; pending work is tracked by one
 * dirty flag that invalidateAll raises and executeBindings clears under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;
import stark.common.basic.view.container.StkScrollView;

public class ActivityQrCodeBindingImpl extends ActivityQrCodeBinding {
    /**
     * Eight distinct integer keys paired with positions 1 to 8, filled once at class load.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(2131362465, 1);
        viewIds.put(2131362014, 2);
        viewIds.put(2131363594, 3);
        viewIds.put(2131362111, 4);
        viewIds.put(2131362037, 5);
        viewIds.put(2131362466, 6);
        viewIds.put(2131363510, 7);
        viewIds.put(2131362467, 8);
    }

    public ActivityQrCodeBindingImpl(DataBindingComponent bindingComponent, View root, StkRelativeLayout album,
            CardView cardEdit, EditText etContent, ImageView back, ImageView clear, ImageView guide, StkRecycleView rvColor,
            StkScrollView scroller) {
        super(bindingComponent, root, album, cardEdit, etContent, back, clear, guide, rvColor, scroller);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always reports no change.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Raising the flag before this call lets hasPendingBindings report true while the rebind
        // is queued.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
