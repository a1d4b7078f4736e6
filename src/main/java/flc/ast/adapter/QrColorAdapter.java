/*
 * Multi-provider list adapter for ColorItem entries that registers, in order, a single-span
 * provider built with 42 and an AdapterItemProvider built with 7.
 */
package flc.ast.adapter;

import com.stark.camera.kit.height.AdapterItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import model.ColorItem;

public class QrColorAdapter extends StkProviderMultiAdapter<ColorItem> {
    public QrColorAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(42));
        addItemProvider(new AdapterItemProvider(7));
    }
}
