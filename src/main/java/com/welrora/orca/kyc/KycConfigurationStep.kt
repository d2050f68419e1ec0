package com.welrora.orca.kyc

/**
 * Configuration comes first, then optional customization, then presentation.
 */
public interface KycConfigurationStep {

    /**
     * Configure Kyc steps.
     * @param config Kyc configuration. See [KycConfig]
     * @return Presentation step.
     */
    public fun configure(config: KycConfig): KycCustomizationStep

    public fun testMe()
}
