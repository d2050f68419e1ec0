package com.welrora.sdk.internal

/**
 * Declares no members; marks the routes and dialog outcomes after which a step can be retried.
 */
interface Retryable : OrcaScreenContract
