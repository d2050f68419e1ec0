package com.welrora.orca.document

/**
 * Extends the presentation step, so present can be called without customizing first.
 */
public interface DocumentCustomizationStep : DocumentPresentationStep {

    /**
     * Optionally customise the user interface.
     *
     * @param config Customization config. See [DocumentCustomizationConfig]
     * @return Customised presentation step.
     */
    fun customize(config: DocumentCustomizationConfig): DocumentPresentationStep
}
