package com.welrora.vision.internal

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Answers whether Google Play services can be used on this device, asked anew on each call.
 */
class PlayServicesAvailabilityDataSource(private val context: Context) {
    fun get(): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}
