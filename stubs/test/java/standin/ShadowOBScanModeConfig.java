/*
 * Stand-in for the SDK core's scan mode presets (OBScanModeConfig's natives): each writes the
 * 40-byte mode config of its mode.
 */
package standin;

import com.selvalix.orbbecscan.datatype.OBScanModeConfig;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The mode presets. */
@Implements(value = OBScanModeConfig.class, isInAndroidSdk = false)
public class ShadowOBScanModeConfig {

    /**
     * The preset of a mode (0 face, 1 small, 2 medium, 3 big object, 4 human): texture, 20 fps,
     * infrared, the mode, high accuracy, colour fusion for faces and people, a voxel size that
     * grows with the object, parallel light, fused laser clouds.
     */
    static byte[] preset(int mode) {
        ByteBuffer b = ByteBuffer.allocate(OBScanModeConfig.BYTES).order(ByteOrder.nativeOrder());
        b.putInt(0).putInt(3).putInt(0).putInt(mode).putInt(1).putInt(mode == 0 || mode == 4 ? 1 : 0);
        b.putDouble(new double[]{0.5, 0.5, 1.0, 2.0, 2.0}[mode]).putInt(0).putInt(0);
        return b.array();
    }

    private static void fill(byte[] output, int mode) {
        System.arraycopy(preset(mode), 0, output, 0, OBScanModeConfig.BYTES);
    }

    @Implementation
    protected static void nFaceModeConfigInit(byte[] output) {
        fill(output, 0);
    }

    @Implementation
    protected static void nSmallObjectModeConfigInit(byte[] output) {
        fill(output, 1);
    }

    @Implementation
    protected static void nMediumObjectModeConfigInit(byte[] output) {
        fill(output, 2);
    }

    @Implementation
    protected static void nBigObjectModeConfigInit(byte[] output) {
        fill(output, 3);
    }

    @Implementation
    protected static void nHumanModeConfigInit(byte[] output) {
        fill(output, 4);
    }
}
