package com.welrora.orca.qes

/**
 * Final builder stage; present launches the flow and reports through action.
 */
public interface QesPresentationStep {
    /**
     * Step to present the QES flow
     *
     * @param action The action when QES solution is finished, or stopped due to an error
     */
    public fun present(action: QesCompletionBlock)
}
