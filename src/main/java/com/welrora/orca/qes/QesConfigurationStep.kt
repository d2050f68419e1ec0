package com.welrora.orca.qes

/**
 * First builder stage: configure leads to customization, while testMe launches at once with mock
 * networking and placeholder values.
 */
public interface QesConfigurationStep {
    /**
     * Step to provide the required data and configure the QES solution.
     *
     * @param config The [QesConfig] object of the associated project solution
     */
    public fun configure(config: QesConfig): QesCustomizationStep

    /**
     * Function to start the process with a mock [QesConfig].
     * Should be used only in builds with debug configuration. It will throw an [IllegalStateException] in builds with release configuration otherwise.
     */
    @Throws(IllegalStateException::class)
    public fun testMe()
}
