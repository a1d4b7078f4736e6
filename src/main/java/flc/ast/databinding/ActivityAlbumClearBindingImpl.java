/*
 * Data-binding implementation with no variables or observable fields, so binding work reduces to
 * one dirty flag: invalidateAll raises it and schedules a rebind, hasPendingBindings reports it,
 * and executeBindings clears it without touching any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityAlbumClearBindingImpl extends ActivityAlbumClearBinding {
    /**
     * Static table pairing each of eight integer keys with a position from 1 to 8, filled once
     * when the class loads.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(2131362375, 1);
        viewIds.put(2131363753, 2);
        viewIds.put(2131362374, 3);
        viewIds.put(2131362014, 4);
        viewIds.put(2131363499, 5);
        viewIds.put(2131363500, 6);
        viewIds.put(2131362377, 7);
        viewIds.put(2131362376, 8);
    }

    public ActivityAlbumClearBindingImpl(DataBindingComponent bindingComponent, View root, StkRelativeLayout album,
            ImageView back, ImageView clear, ImageView guide, ImageView reload,
            StkRecycleView rvPublicAlbum, StkRecycleView rvPrivacyAlbum, TextView title) {
        super(bindingComponent, root, album, back, clear, guide, reload, rvPublicAlbum, rvPrivacyAlbum, title);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted while storing nothing.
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
            dirtyFlags = 0L;
        }
    }
}
