/*
 * Each row with a non-empty file path becomes a SelectMediaEntity holding that path, a content URI
 * built from the row id, and for videos the duration; rows without a path are skipped.
 */
package media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone's pictures (kind 1) or videos (kind 2) from the media store, newest first.
 * It queries a content provider, so call it off the main thread.
 */
public class MediaLoader {

    public static List<SelectMediaEntity> loadMedia(Context context, int kind) {
        List<SelectMediaEntity> list = new ArrayList<>();
        // Any kind other than 2, not only 1, reads images.
        Uri base = kind == 2 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = kind == 2
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.Video.Media.DURATION}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor even if building an entity throws, and a null
        // cursor is skipped at close.
        try (Cursor cursor = context.getContentResolver().query(base, projection, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Indexes follow the projection order: 0 is _ID, 1 is DATA, 2 is DURATION for
                // videos only.
                String path = cursor.getString(1);
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                SelectMediaEntity entity = new SelectMediaEntity();
                entity.setPath(path);
                entity.setUri(ContentUris.withAppendedId(base, cursor.getLong(0)).toString());
                // The kind check guards column 2, which the two-column image projection lacks;
                // pictures get duration 0.
                entity.setDuration(kind == 2 ? cursor.getLong(2) : 0);
                list.add(entity);
            }
        }
        return list;
    }
}
