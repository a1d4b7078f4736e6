// Stand-in for the native ffmpeg core that EpMedia (VideoHandle) and the videoedit library wrap: runs Debian's
// ffmpeg/ffprobe programs in a process on the calling thread and reads ffmpeg's progress from its stdout.
package VideoHandle;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FFmpegRunner {

    public interface Progress {
        void onProgress(float fraction);
    }

    /**
     * Length of a media file in seconds from ffprobe, or 0 when it can't be read.
     */
    public static double duration(String path) {
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "default=nw=1:nk=1", path).redirectErrorStream(true).start();
            String line;
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                line = r.readLine();
            }
            p.waitFor();
            return Double.parseDouble(line.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Runs "ffmpeg -y ARGS out". Reports the written share of outSeconds (0..1, ending with 1) to progress
     * (may be null) and throws IOException unless ffmpeg exits 0 leaving a non-empty out.
     */
    public static void run(String out, double outSeconds, Progress progress, String... args) throws IOException {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-nostdin", "-v", "error", "-nostats",
                "-progress", "pipe:1"));
        cmd.addAll(Arrays.asList(args));
        cmd.add(out);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String message = "";
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) {
                if (line.startsWith("out_time_us=")) {
                    try {
                        double done = Long.parseLong(line.substring(12)) / 1e6 / outSeconds;
                        if (progress != null && done >= 0) progress.onProgress((float) Math.min(done, 1));
                    } catch (NumberFormatException ignored) {
                        // "N/A" before the first frame
                    }
                } else if (!line.matches("\\w+=.*")) {
                    message = line;
                }
            }
        }
        int code;
        try {
            code = p.waitFor();
        } catch (InterruptedException e) {
            p.destroy();
            throw new IOException(e);
        }
        if (code != 0 || new File(out).length() == 0) {
            throw new IOException("ffmpeg exit " + code + ": " + message);
        }
        if (progress != null) progress.onProgress(1f);
    }
}
