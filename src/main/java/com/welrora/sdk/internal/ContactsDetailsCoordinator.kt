package com.welrora.sdk.internal

/**
 * A coordinator that the flow navigator holds as one stage of a flow.
 */
internal interface ContactsDetailsCoordinator : NavigationCoordinator3
