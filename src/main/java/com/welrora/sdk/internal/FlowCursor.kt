package com.welrora.sdk.internal

/**
 * Walks the coordinators of a flow: the one shown now, the next one, and back to the one before.
 */
internal interface FlowCursor {
    fun current(): ContactsDetailsContract?

    fun pushNext(): ContactsDetailsContract?

    fun pop(): ContactsDetailsContract?
}
