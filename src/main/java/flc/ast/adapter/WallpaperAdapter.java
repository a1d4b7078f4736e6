/*
 * Multi-provider list adapter over plain strings registering, in order, a single-span provider
 * built with 180 and an AdapterItemProvider built with 10.
 */
package flc.ast.adapter;

import com.stark.camera.kit.height.AdapterItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class WallpaperAdapter extends StkProviderMultiAdapter<String> {
    public WallpaperAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(180));
        addItemProvider(new AdapterItemProvider(10));
    }
}
