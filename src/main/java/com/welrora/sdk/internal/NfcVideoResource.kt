/*
 * Picks the raw NFC video for each document type, choosing the dark or light variant from the
 * system night mode. Driver's license and residence permit videos fall back to the ID card video
 * of the same theme when their own raw file has zero length. ID card and passport videos are
 * returned directly, with no length check.
 */
package com.welrora.sdk.internal

import android.content.Context
import android.content.res.Configuration
import com.welrora.sdk.R

internal fun Context.getDriversLicenseVideo(): Int =
    getDriversLicenseVideoResource()

internal fun Context.getIdCardVideo(): Int =
    getIdCardVideoResource()

internal fun Context.getPassportVideo(): Int =
    getPassportVideoResource()

internal fun Context.getResidencePermitVideo(): Int =
    getResidencePermitVideoResource()

private fun Context.getDriversLicenseVideoResource(): Int {
    return if (isSystemInDarkTheme()) {
        pickVideoResource(R.raw.nfc_video_drivers_license_dark, R.raw.nfc_video_id_card_dark)
    } else {
        pickVideoResource(R.raw.nfc_video_drivers_license_light, R.raw.nfc_video_id_card_light)
    }
}

private fun Context.getIdCardVideoResource(): Int {
    return if (isSystemInDarkTheme()) {
        R.raw.nfc_video_id_card_dark
    } else {
        R.raw.nfc_video_id_card_light
    }
}

private fun Context.getPassportVideoResource(): Int {
    return if (isSystemInDarkTheme()) {
        R.raw.nfc_video_passport_dark
    } else {
        R.raw.nfc_video_passport_light
    }
}

private fun Context.getResidencePermitVideoResource(): Int {
    return if (isSystemInDarkTheme()) {
        pickVideoResource(R.raw.nfc_video_residence_permit_dark, R.raw.nfc_video_id_card_dark)
    } else {
        pickVideoResource(R.raw.nfc_video_residence_permit_light, R.raw.nfc_video_id_card_light)
    }
}

private fun Context.isSystemInDarkTheme(): Boolean {
    // Only the night bits of uiMode are compared, so other mode flags do not matter; an undefined
    // night mode counts as light.
    val currentMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return currentMode == Configuration.UI_MODE_NIGHT_YES
}

// Uses the fallback when the preferred raw resource is empty.
private fun Context.pickVideoResource(
    resourceId: Int,
    fallbackResourceId: Int
): Int {
    return if (isResourceAvailable(resourceId)) resourceId else fallbackResourceId
}

private fun Context.isResourceAvailable(resourceId: Int): Boolean {
    // The raw resource is opened only to read its length, and use closes the descriptor
    // afterwards; only a length above zero counts as available.
    return resources.openRawResourceFd(resourceId).use { assetFileDescriptor ->
        assetFileDescriptor.length > 0L
    }
}
