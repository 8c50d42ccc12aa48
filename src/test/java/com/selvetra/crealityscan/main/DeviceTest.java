/*
 * Drives the main page against ShadowOBScanContext, which unplugs and replugs the scanner and sets
 * what it reports about firmware and USB, and checks what the page shows in response. Each test
 * starts the page with startMainPage and then polls with waitFor, because the scanner's reports
 * arrive over time and land on the main looper. Flags such as old firmware, a failed upgrade or a
 * USB 2 port are set before the page starts, so they are in force when it first connects.
 * Start-scan tests also stub the activity manager's memory figures and the app directory's file
 * system stats, since the page checks both before it opens the scan screen.
 */
package com.selvetra.crealityscan.main;

import static com.selvetra.crealityscan.Screens.toastText;
import static com.selvetra.crealityscan.main.MainPageFixture.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.DialogDeviceInfoBinding;
import com.selvetra.crealityscan.ui.MainPageActivity;
import com.selvetra.crealityscan.ui.ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import projects.ProjectStorage;
import standin.ShadowOBScanContext;

/**
 * Every test runs on the same 360 by 1000 dp screen, so views are laid out at a fixed size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class DeviceTest {

    /**
     * Reads the resource id the status icon's drawable was created from, so a test can tell the
     * connected icon from the disconnected one without comparing images.
     */
    private static int statusIcon(MainPageActivity main) {
        return shadowOf(main.binding.ivDeviceStatus.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void statusIconAndDeviceInfoFollowTheScanner() throws Exception {
        MainPageActivity main = startMainPage();
        // Waiting for the connected icon first means the scanner's first report has been handled
        // before the firmware dialog is checked.
        waitFor(() -> statusIcon(main) == R.drawable.ic_device_connect_halfway);
        assertNull("firmware is current: no upgrade prompt", main.firmwareDialog);
        main.binding.ivDeviceStatus.performClick();
        idle();
        assertTrue(main.deviceInfoDialog.isShowing());
        // The blur view dims the page while the info dialog shows; the unplug step below checks
        // that it is hidden again.
        assertEquals(View.VISIBLE, main.binding.ivBgBlur.getVisibility());
        DialogDeviceInfoBinding info = main.deviceInfoDialog.binding;
        // The name, serial and USB type are the values the connected scanner reports, shown as
        // text in the dialog.
        assertEquals("Handheld Scanner", info.tvDeviceName.getText().toString());
        assertEquals("SN20240001", info.tvDeviceSn.getText().toString());
        assertEquals("USB3.0", info.tvUsbType.getText().toString());

        // Unplugging must switch the icon and also close the open info dialog together with its
        // blur.
        ShadowOBScanContext.unplug();
        waitFor(() -> statusIcon(main) == R.drawable.ic_device_disconnect_halfway);
        assertFalse(main.deviceInfoDialog.isShowing());
        assertEquals(View.GONE, main.binding.ivBgBlur.getVisibility());
    }

    @Test
    public void oldFirmwareIsUpgradedWithProgress() throws Exception {
        ShadowOBScanContext.reportOldFirmware(true);
        MainPageActivity main = startMainPage();
        // The prompt appears only after the connection reports old firmware, so the test polls for
        // it rather than asserting at once.
        waitFor(() -> main.firmwareDialog != null && main.firmwareDialog.isShowing());
        main.firmwareDialog.dialog.findViewById(R.id.btn_ok).performClick();
        // The progress dialog is already showing right after the confirm tap.
        assertTrue(main.upgradeProgressDialog.isShowing());
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(main.getString(R.string.device_firmware_upgrade_success), toastText());
        // By the time the success toast shows, the progress text reads 100%, formatted into the
        // progress string.
        assertEquals(main.getString(R.string.device_firmware_upgrade_progress, "100%"),
                main.upgradeProgressDialog.binding.tvLoadingText.getText().toString());
        // the scanner restarts: the progress closes, and on the image's firmware no prompt comes back
        waitFor(() -> !main.upgradeProgressDialog.isShowing());
        waitFor(() -> statusIcon(main) == R.drawable.ic_device_connect_halfway);
        // The sleep lets work that follows the reconnection run before the final idle, so a prompt
        // raised late would still be caught by the check below.
        Thread.sleep(300);
        idle();
        // firmwareDialog stays non-null once it has been created, so the check is on isShowing
        // rather than on null.
        assertFalse(main.firmwareDialog.isShowing());
    }

    @Test
    public void aFailedUpgradeEndsWithTheFailureDialog() throws Exception {
        ShadowOBScanContext.reportOldFirmware(true);
        // With both flags set, the upgrade is offered and then fails.
        ShadowOBScanContext.failUpgrade(true);
        MainPageActivity main = startMainPage();
        waitFor(() -> main.firmwareDialog != null && main.firmwareDialog.isShowing());
        main.firmwareDialog.dialog.findViewById(R.id.btn_ok).performClick();
        String failed = main.getString(R.string.device_firmware_upgrade_reboot_failed);
        // On failure the same firmware dialog stays open and its notification text switches to the
        // reboot-failed message.
        waitFor(() -> failed.equals(main.firmwareDialog.binding.tvNotification.getText().toString()));
        assertTrue(main.firmwareDialog.isShowing());
    }

    @Test
    public void startScanNeedsTheScannerThenOpensTheScanScreen() throws Exception {
        MainPageActivity main = startMainPage();
        waitFor(() -> statusIcon(main) == R.drawable.ic_device_connect_halfway);
        ShadowOBScanContext.unplug();
        waitFor(() -> statusIcon(main) == R.drawable.ic_device_disconnect_halfway);
        // With no scanner the tap only shows a toast; getNextStartedActivity returns null because
        // nothing was started.
        main.binding.clStartScan.performClick();
        assertEquals(main.getString(R.string.please_connect_device), toastText());
        assertNull(shadowOf(main).getNextStartedActivity());

        ShadowOBScanContext.replug();
        waitFor(() -> statusIcon(main) == R.drawable.ic_device_connect_halfway);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 2L << 30 is 2,147,483,648 bytes, 2 GiB; the long literal matters, as the int 2 << 30
        // would overflow to Integer.MIN_VALUE.
        memory.availMem = 2L << 30;
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // Registers 2^20 = 1,048,576 total, free and available blocks for the app directory, four
        // times what the refusal test below gives, which passes the page's storage check.
        ShadowStatFs.registerStats(ProjectStorage.appDir, 1 << 20, 1 << 20, 1 << 20);
        main.binding.clStartScan.performClick();
        // With scanner, memory and storage all in place, the tap starts the scan screen.
        assertEquals(ScanActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUsb2PortIsNoticed() throws Exception {
        // A USB 2 connection is noticed with a toast, and the info dialog's USB type already reads
        // USB2.0 though the dialog was never opened.
        ShadowOBScanContext.reportUsb2(true);
        MainPageActivity main = startMainPage();
        waitFor(() -> statusIcon(main) == R.drawable.ic_device_connect_halfway);
        assertEquals(main.getString(R.string.usb_2_0_notice), toastText());
        assertEquals("USB2.0", main.deviceInfoDialog.binding.tvUsbType.getText().toString());
    }

    @Test
    public void startScanIsRefusedWithoutMemoryOrStorage() throws Exception {
        MainPageActivity main = startMainPage();
        waitFor(() -> statusIcon(main) == R.drawable.ic_device_connect_halfway);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 800L << 20 is 838,860,800 bytes, 800 MiB, which the page refuses with the memory notice.
        memory.availMem = 800L << 20;
        ActivityManager manager = (ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setMemoryInfo(memory);
        main.binding.clStartScan.performClick();
        assertEquals(main.getString(R.string.memory_not_available_notice), toastText());

        memory.availMem = 2L << 30;
        shadowOf(manager).setMemoryInfo(memory);
        // Memory is raised to 2 GiB so only storage can fail; 1 << 18 = 262,144 blocks, a quarter
        // of the count in the successful test, makes the storage check refuse.
        ShadowStatFs.registerStats(ProjectStorage.appDir, 1 << 18, 1 << 18, 1 << 18);
        main.binding.clStartScan.performClick();
        assertEquals(main.getString(R.string.storage_space_not_available_notice), toastText());
        // Neither refused tap started an activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
