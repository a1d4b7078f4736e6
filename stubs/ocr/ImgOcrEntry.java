// Stand-in for the imgocr library's entry ocr.ImgOcrEntry: init() makes the recogniser, reading Chinese and
// English.
package ocr;

import com.stark.imgocr.api.g_2;

public class ImgOcrEntry {
    public static g_2 d_3;

    public static void init() {
        d_3 = new g_2("chi_sim+eng");
    }
}
