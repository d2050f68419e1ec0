package com.welrora.sdk.internal

/**
 * Content definition for error popups.
 *
 * Implementations:
 * - [ErrorCodeContent]: Includes a numeric error code
 * - [LegacyErrorPopupContent]: Deprecated variant with a legacy code
 */
internal interface ErrorPopupContent : PopupData {

    /**
     * Localized text resource for the popup title.
     */
    val title: TextResource

    /**
     * Error popup content with numeric error code.
     */
    interface ErrorCodeContent : ErrorPopupContent {
        /** Integer error code */
        val errorCode: Int
    }

    /**
     * Legacy error popup content.
     *
     * @deprecated Use `ErrorPopup.State` instead
     */
    @Deprecated("`ErrorPopup.State` should be used instead")
    interface LegacyErrorPopupContent : ErrorPopupContent {
        /** Legacy error code */
        val legacyCode: Int

        /**
         * Redeclared with the same type, so implementations still have to provide the title.
         */
        override val title: TextResource
        val description: TextResource?
        val primaryButtonText: TextResource
        val secondaryButtonText: TextResource?
    }
}
