/*
 * Presenter contract that adds a current step and back handling, which reports unhandled unless
 * overridden.
 */
package com.welrora.sdk.internal

internal interface ContactsDetailsContract : ContactsDetailsCoordinator {
    val state: Step
    fun isBackHandled(): Boolean = false
}
