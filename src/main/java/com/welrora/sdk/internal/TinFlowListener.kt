package com.welrora.sdk.internal

/**
 * Listener of the TIN intro's flow; it declares no members.
 */
internal interface TinFlowListener
