/*
 * Stand-in for the SDK core's message data (OBScanProcessMessage's native): the status a failure
 * message carries.
 */
package standin;

import com.selvalix.orbbecscan.OBScanProcessMessage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Reads the status behind a failure message's data handle. */
@Implements(value = OBScanProcessMessage.class, isInAndroidSdk = false)
public class ShadowOBScanProcessMessage {

    @Implementation
    protected static int nGetOBScanStatus(long dataHandle) {
        return StandIn.<Integer>get(dataHandle);
    }
}
