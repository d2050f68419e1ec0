package com.welrora.sdk.internal

/**
 * A coordinator of a KYC step whose screens end with flow navigation effects (the selfie step's
 * intro states and scanner actions).
 */
internal interface DocumentScreenCoordinator : ContactsDetailsContract
