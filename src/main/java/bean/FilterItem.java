package bean;

public class FilterItem {
    public String name;
    /** ffmpeg video filter, e.g. "hue=s=0". */
    public String filter;

    public FilterItem(String name, String filter) {
        this.name = name;
        this.filter = filter;
    }
}
