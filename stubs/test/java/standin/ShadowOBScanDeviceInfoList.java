/*
 * Stand-in for the SDK core's device list (OBScanDeviceInfoList's natives): the one stand-in
 * scanner while it is plugged in, none while it is unplugged.
 */
package standin;

import com.selvalix.orbbecscan.OBScanDeviceInfo;
import com.selvalix.orbbecscan.OBScanException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/** The device list's natives. */
@Implements(className = "com.selvalix.orbbecscan.OBScanDeviceInfoList", isInAndroidSdk = false)
public class ShadowOBScanDeviceInfoList {

    @Implementation
    protected static int nGetActiveDeviceIndex(long handle) {
        StandIn.get(handle);
        return ShadowOBScanContext.plugged ? 0 : -1;
    }

    @Implementation
    protected static int nGetDeviceInfoCount(long handle) {
        StandIn.get(handle);
        return ShadowOBScanContext.plugged ? 1 : 0;
    }

    @Implementation
    protected static OBScanDeviceInfo nGetDeviceInfo(long handle, int index) {
        if (nGetDeviceInfoCount(handle) <= index) {
            throw new OBScanException("no device " + index + "!");
        }
        // Unlike the SDK, which reads these fields from the attached scanner, this stub gives one
        // fixed identity. Only the connection type and the firmware vary: they follow reportUsb2,
        // reportOldFirmware and completed upgrades.
        OBScanDeviceInfo info = ReflectionHelpers.callConstructor(OBScanDeviceInfo.class);
        ReflectionHelpers.setField(info, "scannerPid", 0x0601);
        ReflectionHelpers.setField(info, "scannerName", "Handheld Scanner");
        ReflectionHelpers.setField(info, "scannerSN", "SN20240001");
        ReflectionHelpers.setField(info, "connectionType", ShadowOBScanContext.usb2 ? "USB2.0" : "USB3.0");
        ReflectionHelpers.setField(info, "scannerFirmVer", ShadowOBScanContext.firmware);
        ReflectionHelpers.setField(info, "wifiBridgeSsid", "");
        ReflectionHelpers.setField(info, "wifiBridgeFirmVer", "");
        ReflectionHelpers.setField(info, "calibrationTsp", 1704067200000L);
        return info;
    }
}
