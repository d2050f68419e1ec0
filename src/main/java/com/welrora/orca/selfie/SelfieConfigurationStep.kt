package com.welrora.orca.selfie

interface SelfieConfigurationStep {
    /**
     * Feature configuration step.
     * */
    fun configure(config: SelfieConfig = Unit): SelfieCustomizationStep

    /**
     * Use this method to test the Selfie module.
     */
    fun testMe(): Unit
}

/**
 * Uses the default Unit config, then applies the customization.
 */
fun SelfieConfigurationStep.customize(config: SelfieCustomizationConfig): SelfiePresentationStep {
    return configure().customize(config)
}
