/*
 * Second stage: customize into a presentation step, or present directly.
 */
package com.welrora.orca.ccr

interface CcrCustomizationStep: CcrPresentationStep {
    fun customize(config: CcrCustomizationConfig): CcrPresentationStep
}
