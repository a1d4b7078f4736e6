// Stand-in for the imgocr library's recogniser: runs Debian's tesseract on a PNG and gives one Word per non-blank
// line of text.
package com.stark.imgocr.api;

import com.stark.imgocr.api.bean.OcrRetBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class OcrApi {
    private final String lang;

    public OcrApi(String lang) {
        this.lang = lang;
    }

    public List<OcrRetBean.Word> recognize(File png) throws IOException, InterruptedException {
        Process process = new ProcessBuilder("tesseract", png.getPath(), "stdout", "-l", lang, "--psm", "6").start();
        String out = readAll(process.getInputStream());
        String err = readAll(process.getErrorStream());
        if (process.waitFor() != 0) {
            throw new IOException(err.trim());
        }
        List<OcrRetBean.Word> words = new ArrayList<>();
        for (String line : out.split("\n")) {
            if (!line.trim().isEmpty()) {
                words.add(new OcrRetBean.Word(line.trim()));
            }
        }
        return words;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) != -1; ) {
            buf.write(chunk, 0, n);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }
}
