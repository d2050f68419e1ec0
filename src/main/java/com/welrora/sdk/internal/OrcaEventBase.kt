package com.welrora.sdk.internal

/**
 * Declares no members; marks the actions and states a screen's presenter handles.
 */
interface OrcaEventBase
