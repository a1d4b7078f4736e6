/*
 * Multi-provider list adapter for AudioItem entries that registers, in order, a single-span
 * provider built with 115 and an AdapterItemProvider built with 4.
 */
package flc.ast.adapter;

import com.stark.camera.kit.height.AdapterItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import bean.AudioItem;

public class ExtractAdapter extends StkProviderMultiAdapter<AudioItem> {
    public ExtractAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(115));
        addItemProvider(new AdapterItemProvider(4));
    }
}
