/*
 * Multi-provider list adapter for MediaItem entries that registers, in order, a single-span
 * provider built with 132 and an AdapterItemProvider built with 8.
 */
package flc.ast.adapter;

import com.stark.camera.kit.height.AdapterItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import model.MediaItem;

public class SelPicAdapter extends StkProviderMultiAdapter<MediaItem> {
    public SelPicAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(132));
        addItemProvider(new AdapterItemProvider(8));
    }
}
