package com.welrora.sdk.internal

/**
 * The chip intro's "learn how to scan" popup: its title, the instructions it shows one at a time,
 * the label of the button that goes on to the next (and closes the popup after the last) and of the
 * one that closes it at once.
 */
internal data class ScanPopupContent(
    val title: TextResource,
    val instructions: List<LearnHowToScanStep>,
    val primaryButtonText: TextResource,
    val secondaryButtonText: TextResource,
)
