package com.welrora.sdk.internal

/**
 * The issuing country the document country screen offers and stores.
 */
internal interface CacheStore : SessionBase {
    fun getCurrentDocument(): CountryItem?
    fun setDocument(value: CountryItem?)
}
