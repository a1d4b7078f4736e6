/*
 * Concrete binding with no variables, whose only runtime state is a dirty flag raised by
 * invalidateAll and cleared by executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityLiteracyBindingImpl extends ActivityLiteracyBinding {
    /**
     * Pairs four integer keys with positions 1 to 4 at class load.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(2131362429, 1);
        viewIds.put(2131362014, 2);
        viewIds.put(2131363789, 3);
        viewIds.put(2131362430, 4);
    }

    public ActivityLiteracyBindingImpl(DataBindingComponent bindingComponent, View root, StkRelativeLayout album,
            ImageView back, ImageView guide, TextView title) {
        // Arguments land by position in the base class: album becomes rootLayout, back becomes
        // firstImage, guide becomes secondImage and title becomes titleText.
        super(bindingComponent, root, album, back, guide, title);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // The flag is set before requesting a rebind, so hasPendingBindings already reports true
        // once the rebind is queued.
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
