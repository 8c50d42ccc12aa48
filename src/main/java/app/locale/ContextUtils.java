package app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

import utils.PreferenceUtils;

/**
 * The app's language: the locale saved in the "settings" preferences (settings_language and
 * settings_country), else the system's, applied to or wrapped around a context.
 */
public class ContextUtils {
    public static Locale currentLocale;

    /** The saved locale, or the system locale when no language and country pair is saved. */
    public static Locale getLocale(Context context) {
        String language = PreferenceUtils.getString(context, PreferenceUtils.SETTINGS, "settings_language", null);
        String country = PreferenceUtils.getString(context, PreferenceUtils.SETTINGS, "settings_country", null);
        if (TextUtils.isEmpty(language) || TextUtils.isEmpty(country)) {
            return getSystemLocale();
        }
        return new Locale(language, country);
    }

    public static Locale getAppLocale(Context context) {
        return getLocale(context);
    }

    public static Locale getSystemLocale() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    /** Whether the context's resources already use the locale. */
    public static boolean isLocaleSet(Context context, Locale locale) {
        return locale.equals(context.getResources().getConfiguration().getLocales().get(0));
    }

    public static boolean isLocaleApplied(Context context, Locale locale) {
        return isLocaleSet(context, locale);
    }

    /** A context whose resources use the locale. */
    public static Context wrapContext(Context context, Locale locale) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    /** Switches the context's own resources to the locale. */
    @SuppressWarnings("deprecation")
    public static void applyLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        Locale.setDefault(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
