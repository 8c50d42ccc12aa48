/*
 * Maps native scan status codes to named constants. Each constant stores its integer code; value()
 * returns it and get(int) finds the constant for a code. Success is 0, and every error code begins
 * with 0x326201, with only the lowest byte differing between them.
 */
package com.selvalix.orbbecscan;

/**
 * Status of the scan.
 */
public enum OBScanStatus {
    /**
     * Success.
     */
    OB_SCAN_SUCCESS(0),

    /**
     * Invalid argument.
     */
    OB_SCAN_ERROR_INVALID_ARGUMENT(0x32620100),

    /**
     * Fatal error.
     */
    OB_SCAN_ERROR_FATAL(0x32620101),

    /**
     * Device disconnect.
     */
    OB_SCAN_ERROR_DEVICE_DISCONNECT(0x32620102),

    /**
     * Session paused.
     */
    OB_SCAN_ERROR_SESSION_PAUSED(0x32620103),

    /**
     * Session not paused.
     */
    OB_SCAN_ERROR_SESSION_NOT_PAUSED(0x32620104),

    /**
     * Unsupported configuration.
     */
    OB_SCAN_ERROR_UNSUPPORTED_CONFIGURATION(0x32620105),

    /**
     * Camera permission not granted.
     */
    OB_SCAN_ERROR_CAMERA_PERMISSION_NOT_GRANTED(0x32620106),

    /**
     * Deadline exceeded.
     */
    OB_SCAN_ERROR_DEADLINE_EXCEEDED(0x32620107),

    /**
     * Depth insufficient valid.
     */
    OB_SCAN_ERROR_DEPTH_INSUFFICIENT_VALID(0x32620108),

    /**
     * Listener not found.
     */
    OB_SCAN_ERROR_LISTENER_NOT_FOUND(0x32620109),

    /**
     * Scan engine interface multi-called.
     */
    OB_SCAN_ERROR_MULTI_CALLED(0x32620110),

    /**
     * Camera was not registered.
     */
    OB_SCAN_ERROR_CAMERA_NOT_REGISTER(0x32620111),

    /**
     * Out of memory.
     */
    OB_SCAN_ERROR_OUT_MEMORY(0x32620112),

    /**
     * File not exist.
     */
    OB_SCAN_ERROR_FILE_NOT_EXIST(0x32620113),

    /**
     * File reading failed.
     */
    OB_SCAN_ERROR_FILE_READ_FAILED(0x32620114),

    /**
     * File writing failed.
     */
    OB_SCAN_ERROR_FILE_WRITE_FAILED(0x32620115),

    /**
     * The computer's graphics module has a problem.
     */
    OB_SCAN_ERROR_GRAPHICS_PROBLEM(0x32620116),

    /**
     * Do not have a Marker.
     */
    OB_SCAN_ERROR_HAVE_NOT_MARKER(0x32620117),

    /**
     * Imported empty proj file.
     */
    OB_SCAN_ERROR_IMPORT_EMPTY_PROJ(0x32620118),

    /**
     * The imported proj file is self proj.
     */
    OB_SCAN_ERROR_IMPORT_SELF_PROJ(0x32620119),

    /**
     * The computer performance needs to be tested.
     */
    OB_SCAN_ERROR_NEED_TEST_COMPUTER_PERFORMANCE(0x32620120),

    /**
     * The device is not plugged in or the power is insufficient.
     */
    OB_SCAN_ERROR_NO_PLUG_IN_POWER(0x32620121),

    /**
     * Invalid scan.
     */
    OB_SCAN_ERROR_INVALID_SCAN(0x32620122),

    /**
     * Device is busy.
     */
    OB_SCAN_ERROR_DEVICE_BUSY(0x32620123),

    /**
     * Run has been cancelled.
     */
    OB_SCAN_ERROR_CANCEL_RUN(0x32620124),

    /**
     * Camera parameters are inconsistent.
     */
    OB_SCAN_ERROR_CAMERA_PARAMS_INCONSISTENT(0x32620125),

    /**
     * Invalid cloud scan for the laser marker framework.
     */
    OB_SCAN_ERROR_LASER_MARKER_FRAMEWORK_INVALID_CLOUD_SCAN(0x32620126);


    /**
     * Integer code exchanged with native code; it is fixed per constant and unique in this enum,
     * so get never has two candidates.
     */
    private final int mValue;

    private OBScanStatus(int value) {
        mValue = value;
    }

    public int value() {
        return mValue;
    }

    /**
     * Linear search over values(), which builds a new array on each call, up to three times per
     * step here. An unmatched code returns null, so callers must check. For example,
     * get(0x32620100) returns OB_SCAN_ERROR_INVALID_ARGUMENT, while get(0x3262010A) returns null
     * because the codes jump from 0x32620109 to 0x32620110.
     */
    public static OBScanStatus get(int value) {
        for (int i = 0; i < OBScanStatus.values().length; i++) {
            if (OBScanStatus.values()[i].value() == value) {
                return OBScanStatus.values()[i];
            }
        }
        return null;
    }
}
