// Stand-in for the Marketing Cloud SDK's logger class (not served by any registry here): builds log
// tags and writes debug lines to Android's log. It must not touch Predicate, whose static
// initialiser calls it.
package com.salesforce.marketingcloud;

import android.util.Log;

import java.util.Locale;

public final class g {

    private g() {
    }

    /** The log tag for a class of the SDK, e.g. "MC.Predicate". */
    public static String a(String name) {
        return "MC." + name;
    }

    /** Writes a debug line: {@code format} filled with {@code args} as String.format does. */
    public static void d(String tag, String format, Object... args) {
        Log.d(tag, String.format(Locale.ROOT, format, args));
    }
}
