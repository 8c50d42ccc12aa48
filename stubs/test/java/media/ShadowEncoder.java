/*
 * Stand-in for the device's video encoder driver: Robolectric's codec, which also tells the format
 * of each output buffer (MediaCodec.getOutputFormat(index)), as a device's encoder does. Tests that
 * record video name it in their @Config.
 */
package media;

import android.media.MediaCodec;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/** Robolectric's codec with the per-buffer output format. */
@Implements(MediaCodec.class)
public class ShadowEncoder extends ShadowMediaCodec {
    @Implementation
    protected Map<String, Object> getOutputFormatNative(int index) {
        return ReflectionHelpers.callInstanceMethod(getOutputFormat(), "getMap");
    }
}
