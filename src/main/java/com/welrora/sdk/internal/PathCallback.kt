/*
 * Hands a selected path, as a string, to one callback method.
 */
package com.welrora.sdk.internal

interface PathCallback {
    fun onPathSelected(path: String)
}
