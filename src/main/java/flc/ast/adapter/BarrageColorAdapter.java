/*
 * Multi-provider list adapter for ColorItem entries that registers, in order, a single-span
 * provider built with 30 and an AdapterItemProvider built with 2.
 */
package flc.ast.adapter;

import com.stark.camera.kit.height.AdapterItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import model.ColorItem;

public class BarrageColorAdapter extends StkProviderMultiAdapter<ColorItem> {
    public BarrageColorAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(30));
        addItemProvider(new AdapterItemProvider(2));
    }
}
