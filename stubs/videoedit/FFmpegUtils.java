// Stand-in for the videoedit library's FFmpegUtils (a Kotlin object): trims a video with Debian's ffmpeg on the
// calling thread and reports to the callback before it returns.
package videoedit;

import java.io.IOException;

import VideoHandle.FFmpegRunner;
import stark.common.basic.utils.FileUtil;

public class FFmpegUtils {
    public static final FFmpegUtils INSTANCE = new FFmpegUtils();
    private static final int OUT_TYPE_FAILURE = 2;

    /**
     * Writes the part from startMs to endMs to a new file in the app's "/trim" folder. It is re-encoded, so the cut
     * falls where asked rather than on a key frame.
     */
    public void trimVideo(String path, long startMs, long endMs, ICmdCallback callback) {
        String out = FileUtil.generateFilePath("/trim", ".mp4");
        double seconds = (endMs - startMs) / 1000.0;
        try {
            FFmpegRunner.run(out, seconds, null, "-ss", String.valueOf(startMs / 1000.0), "-i", path,
                    "-t", String.valueOf(seconds), "-c:v", "libx264", "-preset", "superfast", "-c:a", "aac");
        } catch (IOException e) {
            callback.onResult(OUT_TYPE_FAILURE, String.valueOf(e.getMessage()));
            return;
        }
        callback.onResult(ICmdCallback.OUT_TYPE_SUCCESS, out);
    }
}
