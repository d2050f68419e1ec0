/*
 * First CCR stage, plus a shortcut that configures with defaults and then customizes.
 */
package com.welrora.orca.ccr

interface CcrConfigurationStep {
    fun configure(config: Unit = Unit): CcrCustomizationStep
    fun testMe()
}

fun CcrConfigurationStep.customize(config: CcrCustomizationConfig): CcrPresentationStep {
    return configure().customize(config)
}
