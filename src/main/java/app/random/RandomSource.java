/*
 * Subclasses implement only nextBits. Default is a DefaultRandom that forwards every call to
 * platform, which PlatformSupport supplies once during class initialization.
 */
package app.random;

import java.io.Serializable;

import runtime.PlatformSupport;
import support.ToastUtils;

public abstract class RandomSource {
    public static final RandomSource.DefaultRandom Default = new RandomSource.DefaultRandom((ToastUtils)null);
    public static final RandomSource platform;

    static {
        platform = PlatformSupport.INSTANCE.defaultRandom();
    }

    public abstract int nextBits();

    public static final class DefaultRandom extends RandomSource implements Serializable {
        public DefaultRandom(ToastUtils marker) {
        }

        @Override
        public int nextBits() {
            // platform is read at call time rather than captured at construction, because Default
            // is built before the static block assigns platform.
            return RandomSource.platform.nextBits();
        }
    }
}
