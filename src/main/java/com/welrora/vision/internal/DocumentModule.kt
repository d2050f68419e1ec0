package com.welrora.vision.internal

import android.media.ImageReader
import android.os.Handler
import com.welrora.vision.document.DocumentScannerCallback
import com.welrora.vision.document.DocumentScannerConfig
import com.welrora.vision.document.DocumentScannerError
import com.welrora.vision.internal.datasource.ImageDataSource
import com.welrora.vision.internal.datasource.ImageReaderDataSource
import kotlin.coroutines.CoroutineContext

/**
 * The document scanner's parts; its host gives the config, itself as the callback, and its data
 * source: a new one on each call (scannerDataSource) and the one given at build.
 */
internal class DocumentModule(
    private val config: () -> DocumentScannerConfig,
    private val fragment: () -> DocumentScannerCallback,
    private val scannerDataSource: () -> ScannerDataSource<DocumentScannerConfig>,
    private val documentDataSource: ScannerDataSource<DocumentScannerConfig>
) {
    fun provideDocumentScannerConfig() = config()

    fun provideDocumentScannerCallback() = fragment()

    @JvmName("provideScannerDataSource\$fourthline_vision_release")
    internal fun provideScannerDataSource() = documentDataSource

    @JvmName("provideScannerDetectionAreaProvider\$fourthline_vision_release")
    internal fun provideScannerDetectionAreaProvider(): DetectionAreaProvider = scannerDataSource()

    fun provideDocumentScannerErrorMapper() = SelfieErrorReporter {
        if (it is VisionException.RecordingFailedException) DocumentScannerError.RECORDING_FAILED else DocumentScannerError.UNKNOWN
    }

    fun provideImageDataSource(imageReader: ImageReader, handler: Handler, coroutineContext: CoroutineContext): ImageDataSource =
        ImageReaderDataSource(imageReader, handler, coroutineContext)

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
