package model;

public class VideoItem {
    public String path;
    /** Length in ms. */
    public long duration;
    /** Content URI of the video in the phone's media store, or "" for an app file. */
    public String uri;
    public boolean selected;

    public VideoItem(String path, long duration, String uri) {
        this.path = path;
        this.duration = duration;
        this.uri = uri;
    }
}
