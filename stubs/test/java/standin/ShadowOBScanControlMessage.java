/*
 * Stand-in for the SDK core's message data (OBScanControlMessage's native): the value a key
 * message carries.
 */
package standin;

import com.selvalix.orbbecscan.OBScanControlMessage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Reads the value behind a key message's data handle. */
@Implements(value = OBScanControlMessage.class, isInAndroidSdk = false)
public class ShadowOBScanControlMessage {

    @Implementation
    protected static float nGetDataValue(long handle) {
        return StandIn.<Float>get(handle);
    }
}
