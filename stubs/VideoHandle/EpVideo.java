// Stand-in for EpMedia's VideoHandle.EpVideo: a source video plus the pictures and the ffmpeg filter to apply.
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

public class EpVideo {
    final String videoPath;
    final List<EpDraw> draws = new ArrayList<>();
    String filter;

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    public EpVideo addDraw(EpDraw epDraw) {
        draws.add(epDraw);
        return this;
    }

    /**
     * An ffmpeg video filter, e.g. "hue=s=0"; a second call chains after the first.
     */
    public EpVideo addFilter(String ffmpegFilter) {
        filter = filter == null ? ffmpegFilter : filter + "," + ffmpegFilter;
        return this;
    }
}
