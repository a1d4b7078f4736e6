/*
 * Binding implementation passing a root layout, four image views, a linear layout, a recycler and
 * two text views to its base class with no data bound; pending state is one dirty flag that
 * invalidateAll raises and executeBindings clears, both under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityPublicAlbumBindingImpl extends ActivityPublicAlbumBinding {
    /**
     * Static table of nine distinct integer keys mapped to positions 1 to 9, built once when the
     * class loads.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * 1 after invalidateAll, 0 after executeBindings; no other value is written.
     */
    public long dirtyFlags;

    static {
        viewIds.put(2131362457, 1);
        viewIds.put(2131362460, 2);
        viewIds.put(2131362014, 3);
        viewIds.put(2131363508, 4);
        viewIds.put(2131362459, 5);
        viewIds.put(2131362458, 6);
        viewIds.put(2131363271, 7);
        viewIds.put(2131363801, 8);
        viewIds.put(2131363802, 9);
    }

    public ActivityPublicAlbumBindingImpl(DataBindingComponent bindingComponent, View root, StkRelativeLayout album,
            ImageView addPhoto, ImageView addVideo, ImageView back, ImageView exchange, StkLinearLayout llOp,
            StkRecycleView recycler, TextView tvTitle, TextView tvTitle1) {
        // Views reach the base class by position only, so parameter order here must match the base
        // constructor.
        super(bindingComponent, root, album, addPhoto, addVideo, back, exchange, llOp, recycler, tvTitle, tvTitle1);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and keeps nothing, so a wrong id goes unnoticed.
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
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting the flag is all a rebind does, since nothing is bound to the views.
            dirtyFlags = 0L;
        }
    }
}
