/*
 * Keeps values by string key for the ViewModel's lifetime and creates each one on its first
 * request.
 */
package com.welrora.sdk.internal

import androidx.lifecycle.ViewModel

internal class StorageViewModel : ViewModel() {
    private val entries: MutableMap<String, Any?> = mutableMapOf()

    /**
     * A stored null counts as missing, so create runs again.
     */
    fun <T> getOrCreate(key: String, create: () -> T): T = entries.getOrPut(key) { create() } as T
}
