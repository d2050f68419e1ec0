/*
 * Declares registration of no-argument callbacks; the contract offers no way to remove one.
 */
package com.welrora.sdk.internal

interface ListenerRegistry {

    fun addListener(listener: () -> Unit)
}
