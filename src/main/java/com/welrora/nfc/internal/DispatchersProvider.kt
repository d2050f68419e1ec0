/*
 * Supplies the main and IO coroutine dispatchers through default getters that can be overridden,
 * so an implementer that overrides nothing gets the standard ones.
 */
package com.welrora.nfc.internal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Provide specific Dispatchers like main dispatcher.
 */
internal interface DispatchersProvider {

    val mainDispatcher: CoroutineDispatcher
        get() = Dispatchers.Main
    val ioDispatcher: CoroutineDispatcher
        get() = Dispatchers.IO
}
