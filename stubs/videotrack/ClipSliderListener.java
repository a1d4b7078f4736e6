// Stand-in for the bottom track view library's videotrack.ClipSliderListener: told when a slider of
// ScrollClipVideoTrackView moves. Arguments: slider position, range start, range end, total, longest range (ms).
package videotrack;

public interface ClipSliderListener {
    void cropFirstLeftSliderChange(long position, long start, long end, long total, long maxClip);

    void cropFirstRightSliderChange(long position, long start, long end, long total, long maxClip);

    void cropSecondLeftSliderChange(long position, long start, long end, long total, long maxClip);

    void cropSecondRightSliderChange(long position, long start, long end, long total, long maxClip);

    void clipLeftSliderChange(long position, long start, long end, long total, long maxClip);

    void clipRightSliderChange(long position, long start, long end, long total, long maxClip);

    void splitFirstSliderChange(long position, long start, long end, long total, long maxClip);

    void splitSecondSliderChange(long position, long start, long end, long total, long maxClip);
}
