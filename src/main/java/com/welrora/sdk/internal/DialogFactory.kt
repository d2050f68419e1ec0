package com.welrora.sdk.internal

/**
 * Builds the error popups the mappers show.
 */
internal object DialogFactory {

    /**
     * A popup showing [title], with a second button only when [secondaryButtonTitle] is given.
     */
    fun create(
        title: TextResource,
        primaryButtonTitle: TextResource,
        secondaryButtonTitle: TextResource? = null,
    ): DocumentListener = Dialog(title, primaryButtonTitle, secondaryButtonTitle)

    private data class Dialog(
        override val description: TextResource,
        override val primaryButtonText: TextResource,
        override val secondaryButtonText: TextResource?,
    ) : DocumentListener.DocumentActionListener
}
