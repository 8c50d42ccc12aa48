package log;

import android.util.Log;

import date.DateFormatUtils;

/**
 * The app's log: each line goes to logcat when {@link LogConfig#debug} is set and, at or above
 * {@link LogConfig#level} with the file log enabled, to the queue the {@link LogWriteTask} writes.
 */
public class Logger {
    public static final String TAG = "SelvetraScan";
    public static final LogConfig config = new LogConfig();

    public static void d(String msg) {
        write(Log.DEBUG, msg);
    }

    public static void debug(String msg) {
        write(Log.DEBUG, msg);
    }

    public static void log(String msg) {
        write(Log.DEBUG, msg);
    }

    public static void info(String msg) {
        write(Log.INFO, msg);
    }

    public static void w(String msg) {
        write(Log.WARN, msg);
    }

    public static void warn(String msg) {
        write(Log.WARN, msg);
    }

    public static void e(String msg) {
        write(Log.ERROR, msg);
    }

    public static void error(String msg) {
        write(Log.ERROR, msg);
    }

    private static void write(int priority, String msg) {
        if (config.debug) {
            Log.println(priority, TAG, String.valueOf(msg));
        }
        if (config.fileEnabled && priority >= config.level) {
            config.lines.offer(DateFormatUtils.format("yyyy-MM-dd HH:mm:ss.SSS") + " "
                    + "VDIWE".charAt(priority - Log.VERBOSE) + "/" + TAG + ": " + msg);
        }
    }
}
