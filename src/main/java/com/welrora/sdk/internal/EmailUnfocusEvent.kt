package com.welrora.sdk.internal

/**
 * Sent when the email field loses focus.
 */
internal object EmailUnfocusEvent : IntroAction
