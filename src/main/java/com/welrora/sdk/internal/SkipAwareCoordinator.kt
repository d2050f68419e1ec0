package com.welrora.sdk.internal

/**
 * The coordinator of the TIN flow, which skips the steps its checks find not needed.
 */
internal interface SkipAwareCoordinator : ContactsDetailsContract
