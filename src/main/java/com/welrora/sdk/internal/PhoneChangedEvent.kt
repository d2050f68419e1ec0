package com.welrora.sdk.internal

/**
 * Carries the text as typed.
 */
internal data class PhoneChangedEvent(val value: String) : IntroAction
