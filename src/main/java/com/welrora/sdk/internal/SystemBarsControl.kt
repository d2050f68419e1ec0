package com.welrora.sdk.internal

/**
 * Start and stop hooks for system bar handling.
 */
internal interface SystemBarsControl {
    fun onStart()
    
    fun onStop()
}
