/*
 * A multi-type list adapter for FilterItem rows whose constructor registers two item providers: a
 * single-span one and an AdapterItemProvider.
 */
package flc.ast.adapter;

import com.stark.camera.kit.height.AdapterItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import bean.FilterItem;

public class FilterAdapter extends StkProviderMultiAdapter<FilterItem> {
    public FilterAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(70));
        addItemProvider(new AdapterItemProvider(3));
    }
}
