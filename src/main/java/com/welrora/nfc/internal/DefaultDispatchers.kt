package com.welrora.nfc.internal

/**
 * The shared Main and IO dispatchers.
 */
internal class DefaultDispatchers : DispatchersProvider
