package com.welrora.sdk.internal

/**
 * Carries the suggestion the user picked.
 */
internal data class CountrySelectedEvent(val item: SelectableItem) : IntroAction
