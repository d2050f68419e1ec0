package com.welrora.sdk.internal

/**
 * Declares no members; marks the objects that implement it.
 */
internal interface UseCaseReporter
