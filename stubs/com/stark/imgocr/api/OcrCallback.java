// Stand-in for the imgocr library's result sink: words is null on failure, and then msg tells why.
package com.stark.imgocr.api;

import com.stark.imgocr.api.bean.OcrRetBean;

import java.util.List;

public interface OcrCallback {
    void onResult(String msg, List<OcrRetBean.Word> words);
}
