package com.welrora.sdk.internal

/**
 * Marks a screen state that a UI state store can hold and a screen can show.
 */
interface Displayable
