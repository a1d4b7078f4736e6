/*
 * Binding for the play screen that binds no variables. invalidateAll marks it dirty and asks for a
 * rebind, and executeBindings only clears that mark, so no view is ever updated from data here.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

public class ActivityPlayBindingImpl extends ActivityPlayBinding {
    /**
     * Filled once at class load. Keys map to indices 1 through 3.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Set to 1 by invalidateAll and back to 0 by executeBindings; every read and write holds this
     * object's lock.
     */
    public long dirtyFlags;

    static {
        viewIds.put(2131365776, 1);
        viewIds.put(2131365777, 2);
        viewIds.put(2131365778, 3);
    }

    public ActivityPlayBindingImpl(DataBindingComponent bindingComponent, View root, ImageView back, ImageView full,
            VideoView videoView) {
        super(bindingComponent, root, back, full, videoView);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and value while storing nothing.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called after the lock is released; requestRebind schedules executePendingBindings, which
        // calls executeBindings only while hasPendingBindings sees the flag set.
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
