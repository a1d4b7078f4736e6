/*
 * Hands a StkRelativeLayout, an EditText, six ImageViews, a StkRecycleView, a SeekBar, two
 * TextViews, a TextStickerView and a VideoView to the superclass. The binding itself tracks only
 * whether a rebind is pending. invalidateAll sets mDirtyFlags to 1 and requests a rebind, and
 * executeBindings sets it back to 0 without writing any view. setVariable and onFieldChange leave
 * it unchanged.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import com.stark.imgedit.view.TextStickerView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityVideoTextBindingImpl extends ActivityVideoTextBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen integer keys, each mapped to the next index from 1 to 14 in put order. The
        // index does not depend on key size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362516, 1);
        sViewsWithIds.put(2131362520, 2);
        sViewsWithIds.put(2131362014, 3);
        sViewsWithIds.put(2131362519, 4);
        sViewsWithIds.put(2131365762, 5);
        sViewsWithIds.put(2131365745, 6);
        sViewsWithIds.put(2131362517, 7);
        sViewsWithIds.put(2131363829, 8);
        sViewsWithIds.put(2131363539, 9);
        sViewsWithIds.put(2131363830, 10);
        sViewsWithIds.put(2131362112, 11);
        sViewsWithIds.put(2131362521, 12);
        sViewsWithIds.put(2131363516, 13);
        sViewsWithIds.put(2131362518, 14);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags;

    /**
     * Sixteen views pass straight through. The six ImageViews and two TextViews share types, so
     * any reordering compiles and then sends a view to the wrong superclass slot.
     */
    public ActivityVideoTextBindingImpl(DataBindingComponent bindingComponent, View root,
            StkRelativeLayout relativeLayout, EditText editText, ImageView imageView1, ImageView imageView2,
            ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6,
            StkRecycleView recycleView, SeekBar seekBar, TextView textView1, TextView textView2,
            TextStickerView textStickerView, VideoView videoView) {
        super(bindingComponent, root, relativeLayout, editText, imageView1, imageView2, imageView3, imageView4,
                imageView5, imageView6, recycleView, seekBar, textView1, textView2, textStickerView, videoView);
    }
    /**
     * Returns false only when the flag read under the lock is 0. This is true after
     * executeBindings and false after invalidateAll.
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
     * Sets the flag before requestRebind so the pending state already holds when the rebind is
     * requested. The lock covers only the write.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Every variable id counts as handled. The value is dropped and no rebind is requested.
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
     * Resets the flag and does no other work.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
