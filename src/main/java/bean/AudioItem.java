package bean;

public class AudioItem {
    public String name;
    public String path;
    /** Length in ms. */
    public long duration;
    /** Last-modified date as shown, e.g. "2024.5.01". */
    public String date;
    public boolean playing;
}
