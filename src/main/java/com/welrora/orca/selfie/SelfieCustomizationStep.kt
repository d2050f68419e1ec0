package com.welrora.orca.selfie

/**
 * All public configuration options for SelfieProduct
 */
interface SelfieCustomizationStep : SelfiePresentationStep {
    /**
     * Customize selfie
     *
     * @param config  e.g. [com.welrora.orca.selfie.SelfieCustomizationConfig][com.welrora.orca.selfie.SelfieCustomizationConfig]
     */
    fun customize(config: SelfieCustomizationConfig): SelfiePresentationStep
}
