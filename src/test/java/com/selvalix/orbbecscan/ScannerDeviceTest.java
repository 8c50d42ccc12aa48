package com.selvalix.orbbecscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.ShadowOBScanContext;

/** The scanner as the SDK's context sees it: connection, device info, firmware upgrade. */
@RunWith(RobolectricTestRunner.class)
public class ScannerDeviceTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final BlockingQueue<OBScanMessage> messages = new LinkedBlockingQueue<>();

    /** Waits for the message with the id, skipping others. */
    private OBScanMessage await(OBScanMessageID id) throws InterruptedException {
        for (OBScanMessage m; (m = messages.poll(5, TimeUnit.SECONDS)) != null; ) {
            if (m.getScanMessageID() == id) {
                return m;
            }
        }
        throw new AssertionError("no " + id);
    }

    @Test
    public void connectsAndDescribesTheScanner() throws Exception {
        OBScanContext context = new OBScanContext(app, messages::add);
        await(OBScanMessageID.OB_SCAN_MESSAGE_ID_DEVICE_CONNECT);
        OBScanDeviceInfo info = context.getDeviceInfo();
        assertNotEquals("BootDevice", info.getScannerName());
        assertEquals("1.2.3", info.getScannerFirmwareVersion());
        assertEquals("USB3.0", info.getConnectionType());
        assertNotNull(info.getScannerSN());

        ShadowOBScanContext.unplug();
        await(OBScanMessageID.OB_SCAN_MESSAGE_ID_DEVICE_DISCONNECT);
        assertNull(context.getDeviceInfo());
        ShadowOBScanContext.replug();
        await(OBScanMessageID.OB_SCAN_MESSAGE_ID_DEVICE_CONNECT);
    }

    @Test
    public void upgradesOldFirmwareWithProgress() throws Exception {
        ShadowOBScanContext.reportOldFirmware(true);
        OBScanContext context = new OBScanContext(app, messages::add);
        await(OBScanMessageID.OB_SCAN_MESSAGE_ID_DEVICE_CONNECT);
        assertEquals("0.0.1", context.getDeviceInfo().getScannerFirmwareVersion());

        List<Float> progress = new CopyOnWriteArrayList<>();
        context.deviceUpgrade(new byte[]{1, 2, 3}, progress::add);
        await(OBScanMessageID.OB_SCAN_MESSAGE_ID_DEVICE_UPGRADE_SUCCESS);
        assertEquals(List.of(0f, 0.25f, 0.5f, 0.75f, 1f), progress);
        assertEquals("1.2.3", context.getDeviceInfo().getScannerFirmwareVersion());

        ShadowOBScanContext.failUpgrade(true);
        context.deviceUpgrade(new byte[]{1}, p -> { });
        await(OBScanMessageID.OB_SCAN_MESSAGE_ID_DEVICE_UPGRADE_FAILED);
    }

    @Test
    public void rejectsBadArgumentsAndCallsAfterDestroy() {
        OBScanContext context = new OBScanContext(app, messages::add);
        assertThrows(OBScanException.class, () -> context.deviceUpgrade(new byte[0], p -> { }));
        assertThrows(OBScanException.class, () -> context.createSession(new OBScanSessionConfig("", "scan")));
        context.destroy();
        assertThrows(OBScanException.class, () -> context.createSession(new OBScanSessionConfig("/tmp", "scan")));
        assertThrows(OBScanException.class, () -> new OBScanContext(app, null));
    }
}
