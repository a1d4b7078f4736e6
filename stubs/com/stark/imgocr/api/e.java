// Stand-in for the imgocr library's result sink com.stark.imgocr.api.e: words is null on failure, and then
// msg tells why.
package com.stark.imgocr.api;

import com.stark.imgocr.api.bean.OcrRetBean;

import java.util.List;

public interface e {
    void a(String msg, List<OcrRetBean.Word> words);
}
