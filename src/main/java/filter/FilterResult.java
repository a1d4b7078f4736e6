package filter;

/**
 * What FilterResultRunnable gets: the filter screen and the filtered video's path (null on failure).
 */
public class FilterResult {
    public final Object activity;
    public final Object result;

    public FilterResult(Object activity, Object result) {
        this.activity = activity;
        this.result = result;
    }
}
