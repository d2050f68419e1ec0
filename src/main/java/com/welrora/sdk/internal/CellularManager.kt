package com.welrora.sdk.internal

/**
 * The country of the device's cellular network, as an ISO code; null when it is unknown.
 */
internal interface CellularManager {
    val title: String?
}
