/*
 * SQLite helper for app.db at version 1; onCreate makes the work table the first time the file is
 * opened, and the single WorkBeanDao keeps this helper for its writes.
 */
package flc.ast;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own records: one table of finished works.
 */
public class AppDatabase extends SQLiteOpenHelper {
    private final WorkBeanDao workBeanDao = new WorkBeanDao(this);

    public AppDatabase(Context context) {
        super(context, "app.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id fills itself through AUTOINCREMENT, and workDate is stored as an integer.
        db.execSQL("CREATE TABLE work (id INTEGER PRIMARY KEY AUTOINCREMENT, workName TEXT, workPath TEXT, workType INTEGER, workDate INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public WorkBeanDao workBeanDao() {
        return workBeanDao;
    }
}
