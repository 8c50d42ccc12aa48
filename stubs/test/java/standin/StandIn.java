/*
 * Stand-in for the memory the two native libraries share (the scanner SDK core and the renderer):
 * every handle and every "pointer" is a number into one table. Arrays sit in it as bytes in native
 * order, the way the copy natives read them. Also holds the device's and the algorithms' worker
 * threads, which call back as the native threads would, and clears it all before each test.
 */
package standin;

import com.selvalix.orbbecscan.OBScanException;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicLong;

/** The shared handle table and worker threads of the native stand-ins. */
public final class StandIn implements TestEnvironmentLifecyclePlugin {
    private static final Map<Long, Object> TABLE = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT = new AtomicLong(0x1000);
    private static ScheduledExecutorService device;
    private static ScheduledExecutorService algo;

    /** Stores an object and returns its handle. */
    public static long put(Object o) {
        long h = NEXT.incrementAndGet();
        TABLE.put(h, o);
        return h;
    }

    /** The object behind a handle; a bad handle throws, as a native call on it would fail. */
    @SuppressWarnings("unchecked")
    public static <T> T get(long h) {
        Object o = TABLE.get(h);
        if (o == null) {
            throw new OBScanException("invalid handle " + h + "!");
        }
        return (T) o;
    }

    /** Bytes held in arrays. */
    static long bytesHeld() {
        long n = 0;
        for (Object o : TABLE.values()) {
            n += o instanceof byte[] ? ((byte[]) o).length : 0;
        }
        return n;
    }

    public static boolean has(long h) {
        return TABLE.containsKey(h);
    }

    public static void free(long h) {
        TABLE.remove(h);
    }

    /** Copies count elements of size bytes from the array a pointer names. */
    public static void copy(long ptr, int count, int size, byte[] out) {
        byte[] src = get(ptr);
        int n = count * size;
        if (n > src.length || n > out.length) {
            throw new OBScanException("copy of " + n + " bytes from a " + src.length + "-byte array!");
        }
        System.arraycopy(src, 0, out, 0, n);
    }

    /** The device's thread: connection messages, preview images, scan frames. */
    static synchronized ScheduledExecutorService device() {
        if (device == null) {
            device = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "scanner-device"));
        }
        return device;
    }

    /** The algorithms' thread: stop, optimisation, meshing, texturing, export, upgrade, import. */
    static synchronized ScheduledExecutorService algo() {
        if (algo == null) {
            algo = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "scanner-algo"));
        }
        return algo;
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(() -> {
            try {
                r.run();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }, name);
        t.setDaemon(true);
        return t;
    }

    /**
     * Calls a callback method on an object of a private callback type, as native code does. What the
     * callback throws is printed and cleared, as native code clears a pending Java exception.
     */
    static Object call(Object target, String name, Object... args) {
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                try {
                    m.setAccessible(true);
                    return m.invoke(target, args);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    e.getCause().printStackTrace();
                    return null;
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        throw new IllegalArgumentException("no method " + name);
    }

    /** Before each test: no handles, no running threads, a plugged-in device, no test controls. */
    @Override
    public void onSetupApplicationState() {
        synchronized (StandIn.class) {
            if (device != null) {
                device.shutdownNow();
                device = null;
            }
            if (algo != null) {
                algo.shutdownNow();
                algo = null;
            }
        }
        TABLE.clear();
        ShadowOBScanContext.resetDevice();
        ShadowOBScanSession.resetControls();
    }
}
