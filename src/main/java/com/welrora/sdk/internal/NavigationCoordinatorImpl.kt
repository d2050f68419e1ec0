package com.welrora.sdk.internal

/**
 * The coordinator of the QES flow, which holds the coordinators of its steps.
 */
internal interface NavigationCoordinatorImpl : ContactsDetailsContract
