// Stand-in for the imgocr library's entry ocr.ImgOcrEntry: init() makes the recogniser, reading Chinese and
// English.
package ocr;

import com.stark.imgocr.api.OcrApi;

public class ImgOcrEntry {
    public static OcrApi ocrApi;

    public static void init() {
        ocrApi = new OcrApi("chi_sim+eng");
    }
}
