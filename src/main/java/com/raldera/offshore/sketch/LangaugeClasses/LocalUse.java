/*
 * Reads a saved language code and, when one exists, makes it both the JVM default locale and the
 * locale of the given context's resources. Strings and other resources loaded from that context
 * afterwards then use that language.
 */
package com.raldera.offshore.sketch.LangaugeClasses;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the language saved in the "Language" preferences (key "language", e.g. "fr") to a
 * context's resources. With none saved, the device's language stays.
 */
public class LocalUse {

    public static void set_locale_language(Context context) {
        String language = context.getSharedPreferences("Language", Context.MODE_PRIVATE).getString("language", null);
        if (language == null) {
            return;
        }
        // The code is used as given, so "fr" becomes a Locale with language "fr" and no country.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
