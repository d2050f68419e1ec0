/*
 * Steps forward through an ordered flow list, skipping any flow whose isBackHandled is true, and
 * records each visited flow with its index on a history stack.
 */
package com.welrora.sdk.internal

internal class FlowNavigator(
    private val flows: List<ContactsDetailsContract>,
) : FlowCursor {
    private val history = ArrayDeque<Pair<ContactsDetailsContract, Int>>()

    override fun current(): ContactsDetailsContract? =
        history.lastOrNull()?.first

    override fun pushNext(): ContactsDetailsContract? {
        // First flow after the current position whose isBackHandled is false
        val currentIdx = history.lastOrNull()?.second ?: -1
        val nextIdx = flows.indices.firstOrNull { idx -> idx > currentIdx && !flows[idx].isBackHandled() } ?: -1
        if (nextIdx == -1) return null
        return flows[nextIdx]
            .also { flow -> history.addLast(flow to nextIdx) }
    }

    override fun pop(
    ): ContactsDetailsContract? {
        // removeLastOrNull does nothing on an empty stack, so the new top, or null when nothing is
        // left, becomes the current flow.
        history.removeLastOrNull()
        return current()
    }
}
