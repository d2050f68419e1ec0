/*
 * Adapts a QesCompletionCallback to the library's QesCompletionBlock interface, passing each
 * result through unchanged.
 */
package com.welrora.scanners.config.orca.qes

import com.welrora.orca.qes.QesCompletionBlock

internal class QesCompletionForwarder(
    private val onQesCompleted: QesCompletionCallback
): QesCompletionBlock {

    override fun onResult(result: Result<Unit>) {
        onQesCompleted(result)
    }
}
