package com.welrora.sdk.internal

/**
 * Declares no members; marks the one-off effects a view model sends to its screen.
 */
interface ViewEffect
