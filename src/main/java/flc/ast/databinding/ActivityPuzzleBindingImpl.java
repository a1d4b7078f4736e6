/*
 * Binding implementation that hands a root layout, four image views, a linear layout, a puzzle
 * view, a subsampling image view, a recycler and two text views to its base class and binds no
 * data; its only runtime state is a dirty flag that invalidateAll sets before requesting a rebind
 * and executeBindings clears, all under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.stark.jigsaw.puzzle.PuzzleView;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityPuzzleBindingImpl extends ActivityPuzzleBinding {
    /**
     * Eleven distinct integer keys mapped to positions 1 through 11, fixed once when the class
     * loads.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Guarded by the instance lock so that writes of this 64-bit value stay atomic and visible to
     * the thread running executeBindings.
     */
    public long dirtyFlags;

    static {
        viewIds.put(2131362461, 1);
        viewIds.put(2131362463, 2);
        viewIds.put(2131362014, 3);
        viewIds.put(2131363372, 4);
        viewIds.put(2131363373, 5);
        viewIds.put(2131363804, 6);
        viewIds.put(2131363803, 7);
        viewIds.put(2131363509, 8);
        viewIds.put(2131363272, 9);
        viewIds.put(2131362462, 10);
        viewIds.put(2131362464, 11);
    }

    public ActivityPuzzleBindingImpl(DataBindingComponent bindingComponent, View root, StkRelativeLayout album,
            ImageView back, ImageView clear, ImageView guide, ImageView preview, StkLinearLayout llControl,
            PuzzleView puzzleView, SubsamplingScaleImageView subsamplingImageView, StkRecycleView recycler,
            TextView save, TextView tvPuzzle) {
        // All twelve views are forwarded strictly by position, so reordering same-typed parameters
        // here would silently swap fields in the base class.
        super(bindingComponent, root, album, back, clear, guide, preview, llControl, puzzleView, subsamplingImageView,
                recycler, save, tvPuzzle);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and its value discarded.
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
            // Clearing the flag completes the rebind; no view changes because nothing is bound.
            dirtyFlags = 0L;
        }
    }
}
