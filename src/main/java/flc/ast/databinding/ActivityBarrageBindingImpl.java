/*
 * Data-binding implementation that forwards a root view plus sixteen child views to its superclass
 * and binds no data; its only state is a dirty flag that invalidateAll sets before requesting a
 * rebind and executeBindings resets.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.MarqueeTextView;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityBarrageBindingImpl extends ActivityBarrageBinding {
    /**
     * Maps fifteen distinct integer keys to positions 1 through 15, fixed once at class load.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending; it is read and written only under the instance lock,
     * which also keeps each update of this 64-bit long atomic and visible across threads.
     */
    public long dirtyFlags;

    static {
        viewIds.put(2131363755, 1);
        viewIds.put(2131362380, 2);
        viewIds.put(2131362383, 3);
        viewIds.put(2131362014, 4);
        viewIds.put(2131363266, 5);
        viewIds.put(2131363756, 6);
        viewIds.put(2131362381, 7);
        viewIds.put(2131362101, 8);
        viewIds.put(2131362385, 9);
        viewIds.put(2131363757, 10);
        viewIds.put(2131363758, 11);
        viewIds.put(2131363759, 12);
        viewIds.put(2131363502, 13);
        viewIds.put(2131363501, 14);
        viewIds.put(2131362384, 15);
    }

    public ActivityBarrageBindingImpl(DataBindingComponent bindingComponent, View root, StkRelativeLayout album,
            EditText etContent, ImageView back, ImageView clear, ImageView guide, ImageView preview, ImageView save,
            StkLinearLayout llColor, StkRelativeLayout rlAlpha, StkRecycleView rvColor, StkRecycleView rvStyle,
            MarqueeTextView tvBarrage, MarqueeTextView tvBarrage1, TextView tvBarrageColor, TextView tvBarrageSize,
            TextView tvBarrageStyle) {
        // Arguments reach the superclass strictly by position, so reordering same-typed parameters
        // here would silently assign views to the wrong fields.
        super(bindingComponent, root, album, etContent, back, clear, guide, preview, save, llColor, rlAlpha, rvColor,
                rvStyle, tvBarrage, tvBarrage1, tvBarrageColor, tvBarrageSize, tvBarrageStyle);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without keeping the value, so a caller cannot tell an unknown
        // variable from a known one.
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
