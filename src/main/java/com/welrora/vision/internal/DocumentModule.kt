package com.welrora.vision.internal

import com.welrora.vision.document.DocumentScannerConfig

/**
 * The document scanner's checks of each step result, built from its config.
 */
internal class DocumentModule {
    @JvmName("provideDocumentTypeValidator\$fourthline_vision_release")
    internal fun provideDocumentTypeValidator(config: DocumentScannerConfig) = DocumentTypeValidator(config.type)

    @JvmName("provideDocumentExpirationDateValidator\$fourthline_vision_release")
    internal fun provideDocumentExpirationDateValidator() = ExpirationValidator()

    @JvmName("provideDocumentCountriesValidator\$fourthline_vision_release")
    internal fun provideDocumentCountriesValidator(config: DocumentScannerConfig) =
        DocumentResultValidator(config.validationConfig.supportedCountries, config.type)

    @JvmName("provideDocumentMrzValidator\$fourthline_vision_release")
    internal fun provideDocumentMrzValidator() = MrzValidator()

    @JvmName("provideDocumentBirthDateValidator\$fourthline_vision_release")
    internal fun provideDocumentBirthDateValidator(config: DocumentScannerConfig) =
        DocumentBirthDateValidator(config.validationConfig.minPersonAge)
}
