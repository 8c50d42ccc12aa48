package log;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Appends the lines queued in the config to the log file, one line at a time, until a newer task
 * takes over the config (a new log file) or the thread is interrupted.
 */
public class LogWriteTask implements Runnable {
    public final LogConfig config;
    public final String path;
    private final BlockingQueue<String> lines = new LinkedBlockingQueue<>();

    public LogWriteTask(LogConfig config, String path) {
        this.config = config;
        this.path = path;
        config.lines = lines;
        config.writer = this;
    }

    @Override
    public void run() {
        try (Writer writer = new FileWriter(path, true)) {
            while (config.writer == this || !lines.isEmpty()) {
                String line = lines.poll(100, TimeUnit.MILLISECONDS);
                if (line != null) {
                    writer.write(line);
                    writer.write('\n');
                    writer.flush();
                }
            }
        } catch (IOException e) {
            android.util.Log.e("Logger", "log file " + path + ": " + e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
