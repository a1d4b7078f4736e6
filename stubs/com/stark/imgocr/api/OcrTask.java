// Stand-in for the imgocr library's task: writes the bitmap to a temporary PNG, reads it with the recogniser in the
// background, and reports to the result sink on the main thread.
package com.stark.imgocr.api;

import android.content.Context;
import android.graphics.Bitmap;

import com.stark.imgocr.api.bean.OcrRetBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class OcrTask implements RxUtil.Callback<List<OcrRetBean.Word>> {
    private final OcrApi api;
    private final Bitmap bitmap;
    private final Context context;
    private final OcrCallback callback;
    private String error;

    public OcrTask(OcrApi api, Bitmap bitmap, Context context, OcrCallback callback) {
        this.api = api;
        this.bitmap = bitmap;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void doBackground(ObservableEmitter<List<OcrRetBean.Word>> emitter) {
        List<OcrRetBean.Word> words = new ArrayList<>();
        File png = null;
        try {
            png = File.createTempFile("ocr", ".png", context.getCacheDir());
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            words = api.recognize(png);
        } catch (Exception ex) {
            error = ex.getMessage() == null ? ex.toString() : ex.getMessage();
        } finally {
            if (png != null) {
                png.delete();
            }
        }
        emitter.onNext(words);
    }

    @Override
    public void accept(List<OcrRetBean.Word> words) {
        if (error != null) {
            callback.onResult(error, null);
        } else {
            callback.onResult("", words);
        }
    }
}
