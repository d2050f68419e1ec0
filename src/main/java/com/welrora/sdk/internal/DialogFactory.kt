package com.welrora.sdk.internal

/**
 * Builds the error popups the mappers show.
 */
internal object DialogFactory {

    /**
     * A popup showing [title], with a second button only when [secondaryButtonTitle] is given; an
     * image ([imageRes]) and a [message] are optional.
     */
    fun create(
        title: TextResource,
        primaryButtonTitle: TextResource,
        secondaryButtonTitle: TextResource? = null,
        imageRes: Int? = null,
        message: TextResource? = null,
    ): DocumentListener = Dialog(title, primaryButtonTitle, secondaryButtonTitle, imageRes, message)

    private data class Dialog(
        override val description: TextResource,
        override val primaryButtonText: TextResource,
        override val secondaryButtonText: TextResource?,
        val imageRes: Int?,
        val message: TextResource?,
    ) : DocumentListener.DocumentActionListener
}
