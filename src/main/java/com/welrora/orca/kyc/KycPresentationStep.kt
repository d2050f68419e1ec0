package com.welrora.orca.kyc

/**
 * Last step of the KYC flow; a customization step and the result of customize both end here.
 */
public interface KycPresentationStep {

    /**
     * Trigger user interface presentation.
     *
     * @param action Completion block that will be called once the flow has been completed or failed.
     */
    public fun present(action: KycCompletionBlock)
}
