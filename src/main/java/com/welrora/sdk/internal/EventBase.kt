package com.welrora.sdk.internal

/**
 * Declares no members; marks the events, routes and dialog states screens and flows pass on.
 */
interface EventBase
