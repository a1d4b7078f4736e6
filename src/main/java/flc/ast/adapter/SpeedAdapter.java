/*
 * Multi-provider list adapter for SpeedItem entries registering, in order, a single-span provider
 * built with 70 and an AdapterItemProvider built with 9.
 */
package flc.ast.adapter;

import com.stark.camera.kit.height.AdapterItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import bean.SpeedItem;

public class SpeedAdapter extends StkProviderMultiAdapter<SpeedItem> {
    public SpeedAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(70));
        addItemProvider(new AdapterItemProvider(9));
    }
}
