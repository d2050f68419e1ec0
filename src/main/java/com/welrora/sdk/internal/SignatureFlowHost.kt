/*
 * Combines session preferences and address storage into one host type.
 */
package com.welrora.sdk.internal

internal interface SignatureFlowHost : SessionPreferences, AddressRepository
