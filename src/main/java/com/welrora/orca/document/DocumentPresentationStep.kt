package com.welrora.orca.document

/**
 * Last step of the document flow; a customization step and the result of customize both end here.
 */
public interface DocumentPresentationStep {

    /**
     * Trigger user interface presentation.
     *
     * @param action Completion block that will be called once the flow has been completed.
     */
    fun present(action: DocumentCompletionBlock)
}
