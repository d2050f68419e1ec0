package com.welrora.sdk.internal

/**
 * Carries the text as typed.
 */
internal data class EmailChangedEvent(val value: String) : IntroAction
