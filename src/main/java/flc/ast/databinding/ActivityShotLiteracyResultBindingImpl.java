/*
 * Carries a StkRelativeLayout, a CropScanImgView, two ImageViews and a TextView to the superclass,
 * and tracks only whether a rebind is pending. invalidateAll raises mDirtyFlags to 1 and asks for
 * a rebind. executeBindings drops it back to 0 without writing any view, and setVariable and
 * onFieldChange never change it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.CropScanImgView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityShotLiteracyResultBindingImpl extends ActivityShotLiteracyResultBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps five integer keys to indexes 1 through 5. The index follows the order of the put
        // calls, not the size of the key.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362428, 1);
        sViewsWithIds.put(2131362028, 2);
        sViewsWithIds.put(2131362379, 3);
        sViewsWithIds.put(2131362014, 4);
        sViewsWithIds.put(2131363774, 5);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags;

    public ActivityShotLiteracyResultBindingImpl(DataBindingComponent bindingComponent, View root,
            StkRelativeLayout relativeLayout, CropScanImgView cropScanImgView, ImageView imageView1,
            ImageView imageView2, TextView textView) {
        super(bindingComponent, root, relativeLayout, cropScanImgView, imageView1, imageView2, textView);
    }
    /**
     * The flag is read inside the lock so that a write from invalidateAll or executeBindings on
     * another thread is seen. The method returns false only when the flag is 0, for example after
     * executeBindings and before the next invalidateAll.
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
     * Clears the flag and does nothing else, so a rebind only ends the pending state.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
