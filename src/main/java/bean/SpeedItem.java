package bean;

public class SpeedItem {
    /** Playback rate, 1 being normal speed. */
    public float speed;
    public boolean selected;

    public SpeedItem(float speed, boolean selected) {
        this.speed = speed;
        this.selected = selected;
    }
}
