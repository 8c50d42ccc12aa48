package log;

import android.content.Context;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Settings of the file log: whether lines also go to logcat, the lowest level written, the log
 * folder and the executor that runs the {@link LogWriteTask}. Lines wait in {@link #lines} until
 * the writer takes them.
 */
public class LogConfig {
    public boolean debug;
    public Context context;
    public String logDir;
    public boolean fileEnabled;
    public int level = 2;
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public volatile BlockingQueue<String> lines = new LinkedBlockingQueue<>();
    /** The task writing the current log file; an older task stops when it is replaced, and lines
     * logged from then on go to the new task's queue. */
    public volatile LogWriteTask writer;
}
