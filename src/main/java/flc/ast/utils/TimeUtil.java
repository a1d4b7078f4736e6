package flc.ast.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {
    /**
     * A length in milliseconds as "mm:ss", minutes within the hour: 75000 gives 01:15. It is read
     * in UTC, so a time zone whose offset is not a whole number of hours does not shift it.
     */
    public static String formatDuration(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
