/*
 * Completion block that ignores every result; start uses it when callers pass none.
 */
package com.welrora.orca.qes

internal object NoOpCompletionBlock : QesCompletionBlock {
    override fun onResult(result: Result<Unit>) = Unit
}
