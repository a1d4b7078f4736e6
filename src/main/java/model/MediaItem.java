package model;

public class MediaItem {
    public String path;
    /** Content URI of the picture in the phone's media store. */
    public String uri;
    public boolean sel;

    public MediaItem(String path, String uri) {
        this.path = path;
        this.uri = uri;
    }
}
