/*
 * Forwards a StkRelativeLayout, eight ImageViews, a StkLinearLayout, three FlipLayouts and three
 * TextViews to the superclass. It keeps a single pending flag that drives the rebind cycle.
 * invalidateAll sets mDirtyFlags to 1 and requests a rebind, executeBindings resets it to 0
 * without touching a view, and hasPendingBindings reports it. No variable or field change alters
 * the flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.view.FlipLayout;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityTimeScreenBindingImpl extends ActivityTimeScreenBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen integer keys, each mapped to the next index from 1 to 15 in put order. The keys
        // are not ascending, so the index depends only on call order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362486, 1);
        sViewsWithIds.put(2131362487, 2);
        sViewsWithIds.put(2131362014, 3);
        sViewsWithIds.put(2131363363, 4);
        sViewsWithIds.put(2131363369, 5);
        sViewsWithIds.put(2131363366, 6);
        sViewsWithIds.put(2131363364, 7);
        sViewsWithIds.put(2131363370, 8);
        sViewsWithIds.put(2131363367, 9);
        sViewsWithIds.put(2131363365, 10);
        sViewsWithIds.put(2131363371, 11);
        sViewsWithIds.put(2131363368, 12);
        sViewsWithIds.put(2131362427, 13);
        sViewsWithIds.put(2131362431, 14);
        sViewsWithIds.put(2131362471, 15);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags;

    /**
     * Seventeen view arguments pass through in one fixed order. The ImageViews, FlipLayouts and
     * TextViews each share a type, so reordering them would compile and then deliver the wrong
     * view to each superclass slot.
     */
    public ActivityTimeScreenBindingImpl(DataBindingComponent bindingComponent, View root,
            StkRelativeLayout relativeLayout, ImageView imageView1, ImageView imageView2, ImageView imageView3,
            ImageView imageView4, ImageView imageView5, StkLinearLayout linearLayout, FlipLayout flipLayout1,
            FlipLayout flipLayout2, FlipLayout flipLayout3, TextView textView1, TextView textView2,
            TextView textView3, ImageView imageView6, ImageView imageView7, ImageView imageView8) {
        super(bindingComponent, root, relativeLayout, imageView1, imageView2, imageView3, imageView4, imageView5,
                linearLayout, flipLayout1, flipLayout2, flipLayout3, textView1, textView2, textView3, imageView6,
                imageView7, imageView8);
    }
    /**
     * Returns false only while the flag is 0, read under the same lock that the writers use.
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
    /**
     * Writes 1 under the lock and then requests a rebind, so the pending state is visible before
     * the rebind is scheduled.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any id without storing the value or raising the flag.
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
     * Resets the flag to 0, which is the whole effect of a rebind here.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
