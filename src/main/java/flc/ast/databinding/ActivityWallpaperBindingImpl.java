/*
 * Forwards its StkRelativeLayout, ImageView, SmartRefreshLayout and StkRecycleView to
 * ActivityWallpaperBinding, which stores them as container, ivBack, refreshLayout and recycleView.
 * The only state added here is mDirtyFlags. invalidateAll sets it to 1, executeBindings resets it
 * to 0, and hasPendingBindings reads it under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityWallpaperBindingImpl extends ActivityWallpaperBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Four integer keys, mapped in put order to indexes 1 through 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362528, 1);
        sViewsWithIds.put(2131362014, 2);
        sViewsWithIds.put(2131363461, 3);
        sViewsWithIds.put(2131363517, 4);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags;

    public ActivityWallpaperBindingImpl(DataBindingComponent bindingComponent, View root, StkRelativeLayout rootLayout,
            ImageView ivTitle, SmartRefreshLayout srlRefresh, StkRecycleView rvWall) {
        super(bindingComponent, root, rootLayout, ivTitle, srlRefresh, rvWall);
    }
    /**
     * Returns false only when the flag read under the lock is 0, and true from invalidateAll until
     * the next executeBindings.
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag. The views set by the base constructor are not written again.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
