// Stand-in for stark.common.basic.adaptermutil.StkProviderMultiAdapter: a BRVAH provider
// adapter whose rows all come from one row provider, each row sized by the StkSingleSpanProvider's extent.
package stark.common.basic.adaptermutil;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    private int itemType;
    private int itemSizeDp;

    public StkProviderMultiAdapter() {
        super(null);
    }

    @Override
    public void addItemProvider(BaseItemProvider<T> provider) {
        super.addItemProvider(provider);
        if (provider instanceof StkSingleSpanProvider) {
            itemSizeDp = ((StkSingleSpanProvider<T>) provider).itemSizeDp;
        } else {
            itemType = provider.getItemViewType();
        }
    }

    @Override
    protected int getItemType(List<? extends T> data, int position) {
        return itemType;
    }

    /**
     * Sets the row's width in a horizontal LinearLayoutManager, else its height, to the span provider's extent.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (itemSizeDp > 0 && lp != null) {
            int size = Math.round(itemSizeDp * parent.getResources().getDisplayMetrics().density);
            RecyclerView.LayoutManager manager = parent instanceof RecyclerView ? ((RecyclerView) parent).getLayoutManager() : null;
            if (manager instanceof LinearLayoutManager
                    && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
                lp.width = size;
            } else {
                lp.height = size;
            }
        }
        return holder;
    }
}
