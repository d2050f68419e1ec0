package com.welrora.orca.document

/**
 * The first step of the builder chain; configure() moves on to the customization step.
 */
interface DocumentConfigurationStep {

    /**
     * Configure document scanner by applying a configuration.
     *
     * @param config Configuration holding the document type and the supported countries.
     */
    fun configure(config: DocumentConfig): DocumentCustomizationStep

    /**
     * Launches the document scanner for a passport with default customization, ignoring the result.
     * This method can only be used with debuggable application builds.
     * If this method is called on a release build, [IllegalStateException] will be thrown.
     */
    fun testMe()

}
