/*
 * Final stage: starts the flow, whose outcome goes to the completion block.
 */
package com.welrora.orca.ccr

interface CcrPresentationStep {
    fun present(action: CcrCompletionBlock)
}
