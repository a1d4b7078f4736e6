// Stand-in for stark.common.basic.adaptermutil.StkSingleSpanProvider: carries the fixed extent
// (dp, along the list's scroll axis) of every row of a StkProviderMultiAdapter. It renders no row itself.
package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StkSingleSpanProvider<T> extends BaseItemProvider<T> {
    /** Never returned by StkProviderMultiAdapter.getItemType. */
    static final int TYPE = Integer.MIN_VALUE;
    final int itemSizeDp;

    public StkSingleSpanProvider(int itemSizeDp) {
        this.itemSizeDp = itemSizeDp;
    }

    @Override
    public int getItemViewType() {
        return TYPE;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void convert(BaseViewHolder holder, T item) {
    }
}
