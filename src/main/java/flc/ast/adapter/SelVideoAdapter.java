/*
 * A multi-type list adapter for VideoItem rows. It registers two item providers and carries a
 * public editMode flag that nothing in this class reads or sets.
 */
package flc.ast.adapter;

import com.stark.camera.kit.height.AdapterItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import model.VideoItem;

public class SelVideoAdapter extends StkProviderMultiAdapter<VideoItem> {
    /**
     * While true every row shows its selection mark.
     */
    public boolean editMode;

    public SelVideoAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(132));
        addItemProvider(new AdapterItemProvider(5));
    }
}
