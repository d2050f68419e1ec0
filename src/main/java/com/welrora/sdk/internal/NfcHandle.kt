package com.welrora.sdk.internal

/**
 * The NFC product's flow parameters as the host's navigator receives them.
 */
interface NfcHandle : FlavorProvider
