package com.welrora.sdk.internal

/**
 * A coordinator of a loading section of a flow.
 */
internal interface LoadingCoordinator : ContactsDetailsContract
