/*
 * Context extensions that choose a UI locale, vibrate the device briefly, build locale-specific
 * Resources and check whether the app is debuggable. resolveLocale picks the Locale that
 * createLocalizedResources can then apply to a copy of the current configuration.
 */
package com.welrora.sdk.internal

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import com.welrora.core.internal.IsApplicationDebuggableDataSource
import com.welrora.orca.core.flavor.OrcaLocalization
import java.util.Locale

/**
 * Order of preference is fixedLanguage, then the device's primary locale if its language matches
 * any LanguageType, else baseLanguage. Matching ignores region, so a device locale en-GB matches a
 * constant named EN and is returned unchanged, region included.
 */
internal fun Context.resolveLocale(localization: OrcaLocalization): Locale {
    fun OrcaLocalization.LanguageType.locale(): Locale {
        return Locale(name.lowercase(Locale.ROOT))
    }

    val configuration = resources.configuration
    val baseLocale = localization.baseLanguage.locale()
    val fixedLocale = localization.fixedLanguage?.locale()
    val supportedLocales = OrcaLocalization.LanguageType.values().map { it.locale() }
    // Configuration.locales exists from API 24; older releases expose only the single deprecated
    // locale field.
    val deviceLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        configuration.locales[0]
    } else {
        @Suppress("DEPRECATION") configuration.locale
    }
    return fixedLocale ?: deviceLocale.takeIf {
        supportedLocales.any { l -> it.language == l.language }
    } ?: baseLocale
}

internal fun Context.vibrate() {
    // From API 31 the vibrator comes from VibratorManager; earlier releases use the deprecated
    // VIBRATOR_SERVICE.
    val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        (getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    val vibrationTimeMillis = 500L
    // On version O or greater
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

        // Vibrate for half a second
        vibrator.vibrate(
            VibrationEffect.createOneShot(
                vibrationTimeMillis,
                // The default amplitude
                VibrationEffect.DEFAULT_AMPLITUDE
            )
        )
    } else {
        @Suppress("DEPRECATION") vibrator.vibrate(vibrationTimeMillis)
    }
}

internal fun Context.createLocalizedResources(locale: Locale): Resources {
    // The configuration is copied so the receiver's own resources keep their locale.
    val config = Configuration(resources.configuration).apply { setLocale(locale) }
    return createConfigurationContext(config).resources
}

internal fun Context.isApplicationDebuggable2(): Boolean = IsApplicationDebuggableDataSource().isApplicationDebuggable(this)
