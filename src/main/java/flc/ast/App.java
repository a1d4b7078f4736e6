/*
 * Start-up: initialises the utility library and OCR, then opens the shared database in db.
 */
package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import ocr.ImgOcrEntry;

public class App extends Application {
    public static AppDatabase db;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        ImgOcrEntry.init();
        db = new AppDatabase(this);
    }
}
