/*
 * Reads and writes typed values in two private SharedPreferences files through one helper that
 * opens the named file on each call, so every getter returns its default while the key is unset.
 * The generic get and put methods take the file name; the named accessors fix both file and key.
 * Several accessors are aliases that only delegate to another, so each pair always returns the
 * same value. Writes use apply(), which updates the in-memory values at once and writes to disk in
 * the background.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences: the "settings" file (language, guide, preview and exposure settings,
 * backup time) and the "algo_configurations" file (scan configuration and mesh options).
 */
public class PreferenceUtils {
    public static final String SETTINGS = "settings";
    public static final String ALGO = "algo_configurations";
    /**
     * getScanConfig indexes this array, so the order fixes what indexes 0 to 3 mean; reordering it
     * changes which stored value each index reads.
     */
    private static final String[] SCAN_CONFIG_KEYS = {
            "config_scan_mode", "config_feature_type", "config_optimize_mode", "config_mapping"};

    private static SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String file, String key, int defValue) {
        return prefs(context, file).getInt(key, defValue);
    }

    public static void putInt(Context context, String file, String key, int value) {
        prefs(context, file).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String file, String key, boolean defValue) {
        return prefs(context, file).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String file, String key, boolean value) {
        prefs(context, file).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String file, String key, String defValue) {
        return prefs(context, file).getString(key, defValue);
    }

    public static void putString(Context context, String file, String key, String value) {
        prefs(context, file).edit().putString(key, value).apply();
    }

    /** Scan configuration 0 scan mode, 1 feature type, 2 optimize mode, 3 mapping; 0 when unset. */
    public static int getScanConfig(Context context, int index) {
        // An index outside 0 to 3 throws ArrayIndexOutOfBoundsException; for example, index 2
        // reads config_optimize_mode from the algo file.
        return getInt(context, ALGO, SCAN_CONFIG_KEYS[index], 0);
    }

    public static int getScanParam(Context context, int index) {
        return getScanConfig(context, index);
    }

    public static int getScanMode(Context context, int index) {
        return getScanConfig(context, index);
    }

    /**
     * This overload differs from the four-argument getInt only by its parameters: given just an
     * index, it reads a scan configuration value, not an arbitrary key.
     */
    public static int getInt(Context context, int index) {
        return getScanConfig(context, index);
    }

    public static boolean shouldShowGuide(Context context) {
        // Defaults to true, so the guide shows until false is stored under this key.
        return getBoolean(context, SETTINGS, "settings_is_show_guide_page", true);
    }

    public static boolean isGuideOn(Context context) {
        return shouldShowGuide(context);
    }

    public static boolean isPlaneRemoveEnabled(Context context) {
        // Stored in the algo file, not in settings, and off by default; isClippingPlaneEnabled
        // reads the same key.
        return getBoolean(context, ALGO, "is_remove_plane_enabled", false);
    }

    public static boolean isClippingPlaneEnabled(Context context) {
        return isPlaneRemoveEnabled(context);
    }

    public static boolean isColorAutoExposureEnabled(Context context) {
        // Auto exposure and exposure time are separate keys, read independently; both times
        // default to 100.
        return getBoolean(context, SETTINGS, "settings_preview_color_auto_exposure_enabled", true);
    }

    public static int getColorExposureTime(Context context) {
        return getInt(context, SETTINGS, "settings_color_exposure_time", 100);
    }

    public static boolean isIrAutoExposureEnabled(Context context) {
        return getBoolean(context, SETTINGS, "settings_preview_ir_auto_exposure_enabled", true);
    }

    public static int getIrExposureTime(Context context) {
        return getInt(context, SETTINGS, "settings_ir_exposure_time", 100);
    }

    public static boolean isFillHoleOn(Context context) {
        return getBoolean(context, ALGO, "config_mesh_fill_hole", true);
    }

    public static void setFillHoleOn(Context context, boolean on) {
        putBoolean(context, ALGO, "config_mesh_fill_hole", on);
    }

    public static boolean isSealClosed(Context context) {
        return getBoolean(context, ALGO, "config_mesh_seal", false);
    }

    public static void setSealClosed(Context context, boolean closed) {
        putBoolean(context, ALGO, "config_mesh_seal", closed);
    }

    /** 0 STL, 1 OBJ, 2 PLY, 3 ASC. */
    public static int getFormatType(Context context) {
        // Defaults to 1, which the comment above maps to OBJ; setFormatType stores any int as
        // given, with no check that it lies in 0 to 3.
        return getInt(context, ALGO, "config_mesh_format", 1);
    }

    public static void setFormatType(Context context, int format) {
        putInt(context, ALGO, "config_mesh_format", format);
    }
}
