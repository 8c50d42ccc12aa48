package date;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date text for file names, logs and project times. */
public class DateFormatUtils {

    /** The current time in the given pattern. */
    public static String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }
}
