// Stand-in for EpMedia's VideoHandle.EpEditor: each job runs Debian's ffmpeg on the calling thread and reports
// to its listener (progress 0..1, then onSuccess or onFailure) before it returns.
package VideoHandle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EpEditor {

    public static class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    /** Which streams changePTS retimes. */
    public enum PTS { ALL }

    /** What demuxer keeps: the audio as MP3, or the video without sound as MP4. */
    public enum Format { MP3, MP4 }

    /**
     * Applies the video's filter, then lays its pictures over it in order.
     */
    public static void exec(EpVideo video, OutputOption option, OnEditorListener l) {
        List<String> args = new ArrayList<>();
        args.add("-i");
        args.add(video.videoPath);
        StringBuilder graph = new StringBuilder();
        String last = "0:v";
        if (video.filter != null) {
            graph.append("[0:v]").append(video.filter).append("[v0];");
            last = "v0";
        }
        for (int i = 1; i <= video.draws.size(); i++) {
            EpDraw d = video.draws.get(i - 1);
            args.add("-i");
            args.add(d.picPath);
            graph.append('[').append(i).append(":v]scale=").append((int) d.picWidth).append(':').append((int) d.picHeight);
            if (d.rotate != 0) {
                String rad = d.rotate + "*PI/180";
                graph.append(",rotate=").append(rad).append(":c=none:ow=rotw(").append(rad).append("):oh=roth(")
                        .append(rad).append(')');
            }
            graph.append("[d").append(i).append("];[").append(last).append("][d").append(i).append("]overlay=")
                    .append(d.picX).append(':').append(d.picY).append("[v").append(i).append("];");
            last = "v" + i;
        }
        if (graph.length() > 0) {
            graph.setLength(graph.length() - 1);
            args.addAll(List.of("-filter_complex", graph.toString(), "-map", "[" + last + "]", "-map", "0:a?"));
        }
        args.addAll(List.of("-c:a", "copy", "-preset", "superfast"));
        run(option.outPath, FFmpegRunner.duration(video.videoPath), l, args.toArray(new String[0]));
    }

    /**
     * Plays the video (vr) and/or the sound (ar) backwards; a clip without sound just gets its video reversed.
     */
    public static void reverse(String in, String out, boolean vr, boolean ar, OnEditorListener l) {
        List<String> args = new ArrayList<>(List.of("-i", in));
        if (vr) args.addAll(List.of("-vf", "reverse"));
        if (ar) args.addAll(List.of("-af", "areverse"));
        args.addAll(List.of("-preset", "superfast"));
        run(out, FFmpegRunner.duration(in), l, args.toArray(new String[0]));
    }

    /**
     * Plays video and sound times faster (0.25 to 4; outside that range onFailure).
     */
    public static void changePTS(String in, String out, float times, PTS pts, OnEditorListener l) {
        if (times < 0.25f || times > 4f) {
            l.onFailure();
            return;
        }
        // one atempo stage takes 0.5 to 2
        String atempo = times < 0.5f ? "atempo=0.5,atempo=" + times / 0.5f
                : times > 2f ? "atempo=2.0,atempo=" + times / 2f : "atempo=" + times;
        run(out, FFmpegRunner.duration(in) / times, l, "-i", in, "-filter:v", "setpts=PTS/" + times,
                "-filter:a", atempo, "-preset", "superfast");
    }

    /**
     * Writes one kind of stream of in to out; a clip without that stream ends in onFailure.
     */
    public static void demuxer(String in, String out, Format format, OnEditorListener l) {
        if (format == Format.MP3) {
            run(out, FFmpegRunner.duration(in), l, "-i", in, "-vn", "-acodec", "libmp3lame");
        } else {
            run(out, FFmpegRunner.duration(in), l, "-i", in, "-an", "-vcodec", "copy");
        }
    }

    private static void run(String out, double outSeconds, OnEditorListener l, String... args) {
        try {
            FFmpegRunner.run(out, outSeconds, l::onProgress, args);
        } catch (IOException e) {
            l.onFailure();
            return;
        }
        l.onSuccess();
    }
}
