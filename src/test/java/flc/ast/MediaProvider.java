package flc.ast;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The phone's media store for tests (authority "media"): rows of images, video, audio; a row's file goes with it. */
public class MediaProvider extends ContentProvider {
    /**
     * Set in onCreate; every other method uses it, so nothing here works before the provider has
     * been created.
     */
    SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // create makes an in-memory database (the null is the cursor factory), so each registered
        // provider starts with no rows.
        db = SQLiteDatabase.create(null);
        // Only _id has a declared type, so SQLite stores the other values as given; kind lets
        // images, video and audio share this one table.
        db.execSQL("create table f(_id integer primary key, kind, _data, duration, date_modified, _display_name, mime_type, relative_path, is_pending)");
        return true;
    }

    static String kind(Uri uri) {
        return uri.getPathSegments().get(1);
    }

    /** Adds a row for a file of the given kind (images, video, audio), newer than the rows before it. */
    public long add(String kind, String path, long duration) {
        ContentValues v = new ContentValues();
        v.put("_data", path);
        v.put("duration", duration);
        // nanoTime grows between calls within one run, so each add gets a larger date_modified
        // than the rows before it.
        v.put("date_modified", System.nanoTime());
        // Goes through insert so kind is filled in from the URI; the returned id is the one SQLite
        // assigned, read back off the appended URI.
        return ContentUris.parseId(insert(Uri.parse("content://media/external/" + kind + "/media"), v));
    }

    /** The files of the rows of a kind, in the order they were added (read through the resolver). */
    static List<File> files(String kind) {
        List<File> files = new ArrayList<>();
        // Asks the resolver, so whichever provider is registered for the media authority answers;
        // no sort is passed, and the try block closes the cursor.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(Uri.parse("content://media/external/" + kind + "/media"), new String[]{"_data"}, null, null, null)) {
            while (c.moveToNext()) files.add(new File(c.getString(0)));
        }
        return files;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // Rows are filtered by the URI's kind alone; the caller's selection and args are not
        // applied, while projection and sort are passed through.
        return db.query("f", projection, "kind=?", new String[]{kind(uri)}, null, null, sort);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes kind into the caller's own ContentValues before inserting.
        values.put("kind", kind(uri));
        return ContentUris.withAppendedId(uri, db.insert("f", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // parseId reads the last path segment, so the URI must end in a row id.
        String[] id = {String.valueOf(ContentUris.parseId(uri))};
        try (Cursor c = db.query("f", new String[]{"_data"}, "_id=?", id, null, null, null)) {
            // The file is deleted while the row still names it; a row with no _data deletes no
            // file.
            if (c.moveToFirst() && c.getString(0) != null) new File(c.getString(0)).delete();
        }
        // Returns the number of rows removed: 1 for a known id, 0 otherwise.
        return db.delete("f", "_id=?", id);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        try {
            File f = File.createTempFile("media", ".bin");
            // Repointing _data at the temp file is what lets files later read what the app wrote
            // through the returned descriptor.
            db.execSQL("update f set _data=? where _id=?", new Object[]{f.getPath(), ContentUris.parseId(uri)});
            return ParcelFileDescriptor.open(f, ParcelFileDescriptor.parseMode(mode));
        } catch (Exception e) {
            // Wraps the checked IOException from file creation or opening.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
