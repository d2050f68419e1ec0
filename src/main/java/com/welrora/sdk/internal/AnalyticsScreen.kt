package com.welrora.sdk.internal

/**
 * The screen an analytics event was raised on, for events that several screens send.
 */
enum class AnalyticsScreen(private val screenName: String) {
    LOCATION_SCANNER("location_scanner"),
    SELFIE_INTRO("selfie_intro");

    /**
     * The event attribute naming this screen; for example, SELFIE_INTRO gives ("screen",
     * "selfie_intro").
     */
    fun toPair() = "screen" to screenName
}
