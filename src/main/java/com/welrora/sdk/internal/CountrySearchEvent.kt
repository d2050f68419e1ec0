package com.welrora.sdk.internal

/**
 * Carries the text as typed.
 */
internal data class CountrySearchEvent(val value: String) : IntroAction
