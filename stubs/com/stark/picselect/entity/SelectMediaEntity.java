// Stand-in for the picture picker's com.stark.picselect.entity.SelectMediaEntity: one picture or video of the
// phone's media store (file path, content URI, length in ms).
package com.stark.picselect.entity;

public class SelectMediaEntity {
    private String path;
    private String uri;
    private long duration;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
