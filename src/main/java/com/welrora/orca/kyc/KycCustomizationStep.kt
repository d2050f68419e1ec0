package com.welrora.orca.kyc

/**
 * Customizing is optional because this step can already be presented.
 */
public interface KycCustomizationStep : KycPresentationStep {

    /**
     * Optionally customize the user interface.
     *
     * @param config See [KycCustomizationConfig]
     * @return Customised presentation step.
     */
    public fun customize(config: KycCustomizationConfig): KycPresentationStep
}
