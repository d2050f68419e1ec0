package com.welrora.sdk.internal

/**
 * Orders country suggestions for the query last given to [setInput].
 */
internal interface CountryComparator : Comparator<SelectableItem> {
    fun setInput(input: String)
}
