/*
 * Reports whether the active network uses VPN transport. isVpnEnabled is queried anew on each
 * read, and no active network or no capabilities gives false.
 */
package com.welrora.core.location.internal

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

internal class VpnConnectivityChecker(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * True when the active network runs through a VPN.
     */
    val isVpnEnabled: Boolean
        get() = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
}
