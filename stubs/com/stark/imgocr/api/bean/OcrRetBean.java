// Stand-in for the imgocr library's com.stark.imgocr.api.bean.OcrRetBean: an OCR result, one Word per line.
package com.stark.imgocr.api.bean;

public class OcrRetBean {

    public static class Word {
        private final String words;

        public Word(String words) {
            this.words = words;
        }

        public String getWords() {
            return words;
        }
    }
}
