package com.welrora.orca.qes

/**
 * Extends the presentation step, so customizing is optional; present alone applies the defaults.
 */
public interface QesCustomizationStep : QesPresentationStep {
    /**
     * Step to customize the QES solution.
     *
     * @param config The [QesCustomizationConfig] object of the associated project solution
     */
    public fun customize(config: QesCustomizationConfig): QesPresentationStep
}
