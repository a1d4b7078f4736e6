/*
 * Multi-provider list adapter for VideoItem entries that registers, in order, a single-span
 * provider built with 120 and an AdapterItemProvider built with 6.
 */
package flc.ast.adapter;

import com.stark.camera.kit.height.AdapterItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import model.VideoItem;

public class MyVideoAdapter extends StkProviderMultiAdapter<VideoItem> {
    public MyVideoAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(120));
        addItemProvider(new AdapterItemProvider(6));
    }
}
