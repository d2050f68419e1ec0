/*
 * Reads the SIM card's ISO country code from the telephony service and exposes it as title.
 */
package com.welrora.sdk.internal

import android.content.Context
import android.telephony.TelephonyManager

import javax.inject.Inject

internal class SimCountryProvider @Inject constructor(private val context: Context) : CellularManager {

    /**
     * Queried again on every access, with nothing cached.
     */
    override val title: String?
        get() = try {
            val telephonyManager: TelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            telephonyManager.simCountryIso
        } catch (e: Exception) {
            null
        }
}
