package com.welrora.sdk.internal

/**
 * A coordinator of a document screen section of a flow.
 */
internal interface DocumentScreenCoordinator : ContactsDetailsContract
