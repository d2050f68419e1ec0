package com.welrora.sdk.internal

/**
 * The state a screen shows; view models hold one and the screen renders it.
 */
interface Displayable
