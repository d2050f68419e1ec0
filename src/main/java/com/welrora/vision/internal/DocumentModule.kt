/*
 * Wires the document scanner together. The config and the callback come from lambdas that are
 * called each time they are asked for; the data source is both fresh per call and fixed at build.
 * Frames go from the image and steady sources through StepsAdapter into DocumentStepInteractor,
 * whose steps are built by DocumentStepProvider. Each taken step is checked by a composite of
 * seven validators and reported through DocumentStepContext. The manual MRZ reader is picked by
 * document type, and the scanner's step timeout comes from the same provider's timeout mapper.
 */
package com.welrora.vision.internal

import android.media.Image
import android.media.ImageReader
import android.os.Handler
import com.welrora.core.DocumentType
import com.welrora.core.internal.TimestampProvider
import com.welrora.core.location.LocationProvider
import com.welrora.vision.ScannerImage
import com.welrora.vision.document.DocumentScannerCallback
import com.welrora.vision.document.DocumentScannerConfig
import com.welrora.vision.document.DocumentScannerError
import com.welrora.vision.document.DocumentScannerStep
import com.welrora.vision.document.internal.detector.BarcodeScannerDetector
import com.welrora.vision.document.internal.detector.TextRecognizerDetector
import com.welrora.vision.document.internal.domain.DocumentDetectionProcessor
import com.welrora.vision.document.internal.domain.DocumentMrzDetector
import com.welrora.vision.document.internal.domain.ImageToDocumentDetectionInteractor
import com.welrora.vision.document.internal.domain.ManualStepMrzExtractor
import com.welrora.vision.document.internal.domain.ScannerImageToDocumentStepResultInteractor
import com.welrora.vision.document.internal.domain.step.DocumentStepInteractor
import com.welrora.vision.document.internal.domain.step.DocumentStepProvider
import com.welrora.vision.document.internal.domain.validation.DocumentValidationPostProcessor
import com.welrora.vision.document.internal.domain.validation.DocumentValidatorComposite
import com.welrora.vision.internal.datasource.ImageDataSource
import com.welrora.vision.internal.datasource.ImageReaderDataSource
import com.welrora.vision.internal.datasource.SteadyDataSource
import com.welrora.vision.internal.domain.TriggerPreconditionConsumer
import com.welrora.vision.internal.domain.repo.ScannerRepository
import java.util.concurrent.TimeoutException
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
    /**
     * The lambda is called on each request, so the result is whatever config the host holds at
     * that moment.
     */
    fun provideDocumentScannerConfig() = config()

    fun provideDocumentScannerCallback() = fragment()

    /**
     * Returns the source fixed at build, unlike provideScannerDetectionAreaProvider, which calls
     * the lambda for a new source.
     */
    @JvmName("provideScannerDataSource\$fourthline_vision_release")
    internal fun provideScannerDataSource() = documentDataSource

    /**
     * Per the return type, a ScannerDataSource serves as a DetectionAreaProvider, so the data
     * source itself answers where content is looked for.
     */
    @JvmName("provideScannerDetectionAreaProvider\$fourthline_vision_release")
    internal fun provideScannerDetectionAreaProvider(): DetectionAreaProvider = scannerDataSource()

    /**
     * Maps a failure to the callback's error: a TimeoutException becomes TIMEOUT, a recording
     * failure becomes RECORDING_FAILED, and any other throwable becomes UNKNOWN.
     */
    fun provideDocumentScannerErrorMapper() = SelfieErrorReporter {
        when (it) {
            is TimeoutException -> DocumentScannerError.TIMEOUT
            is VisionException.RecordingFailedException -> DocumentScannerError.RECORDING_FAILED
            else -> DocumentScannerError.UNKNOWN
        }
    }

    /**
     * DocumentStepContext is the scanner's listener, so every step update, step result, warning
     * and final result reaches the callback through it.
     */
    @JvmName("provideScanner\$fourthline_vision_release")
    internal fun provideScanner(
        videoRecorderControl: VideoRecorderControl,
        documentStepContext: DocumentStepContext,
        scannerStepInteractor: ScannerStepInteractor<DocumentScannerStep>,
        timestampProvider: TimestampProvider,
        locationProvider: LocationProvider,
        scannerTimerProvider: ScannerTimerProvider,
        scannerRepository: ScannerRepository,
        coroutineContext: CoroutineContext
    ) = Scanner(
        videoRecorderControl, documentStepContext, scannerStepInteractor, timestampProvider,
        scannerTimerProvider, scannerRepository, coroutineContext, locationProvider
    )

    @JvmName("provideStepsAdapter\$fourthline_vision_release")
    internal fun provideStepsAdapter(
        documentScannerConfig: DocumentScannerConfig,
        imageDataSource: ImageDataSource,
        steadyDataSource: SteadyDataSource,
        documentStepInteractor: DocumentStepInteractor<DocumentScannerStep>,
        scannerTimeoutConsumer: ScannerTimeoutConsumer
    ) = StepsAdapter(imageDataSource, steadyDataSource, documentStepInteractor, scannerTimeoutConsumer)

    /**
     * The MRZ of a manual capture is read as text, or from the Dutch driving licence's barcode
     * (secondOcrInteractor).
     */
    @JvmName("provideStepsDataSource\$fourthline_vision_release")
    internal fun provideStepsDataSource(
        scannerDataSource: ScannerDataSource<DocumentScannerConfig>,
        documentTimeoutMapper: DocumentTimeoutMapper,
        detectionSource: DocumentDetectionSource,
        steadyWarningInteractor: SteadyWarningInteractor,
        documentDetectionProcessor: DocumentDetectionProcessor,
        scannerImageToDocumentStepResultInteractor: ScannerImageToDocumentStepResultInteractor,
        firstOcrInteractor: ManualStepMrzExtractor,
        secondOcrInteractor: ManualStepMrzExtractor,
        mrzDetectionInteractor: DocumentMrzDetector,
        triggerPreconditionConsumer: TriggerPreconditionConsumer,
        notMrzDetectionWarningInteractor: NotMrzDetectionWarningInteractor,
        coroutineContext: CoroutineContext
    ) = DocumentStepProvider(
        scannerDataSource.config(), documentTimeoutMapper, detectionSource, steadyWarningInteractor, documentDetectionProcessor,
        scannerImageToDocumentStepResultInteractor,
        if (scannerDataSource.config().type == DocumentType.DUTCH_DRIVERS_LICENSE) secondOcrInteractor else firstOcrInteractor,
        triggerPreconditionConsumer, notMrzDetectionWarningInteractor
    )

    /**
     * The interactor receives the provider's step list as built from the config, with one entry
     * per side and angle in scan order.
     */
    @JvmName("provideCompositeStepInteractor\$fourthline_vision_release")
    internal fun provideCompositeStepInteractor(
        documentStepProvider: DocumentStepProvider,
        documentValidationPostProcessor: DocumentValidationPostProcessor
    ) = DocumentStepInteractor(documentStepProvider.steps, documentValidationPostProcessor)

    /**
     * The step timeout comes from the same mapper the steps use for their AUTO_DETECTION timeout,
     * asked here for the STEP type.
     */
    @JvmName("provideScannerTimeoutConsumer\$fourthline_vision_release")
    internal fun provideScannerTimeoutConsumer(
        timestampProvider: TimestampProvider,
        documentStepProvider: DocumentStepProvider,
        scannerTimerProvider: ScannerTimerProvider
    ) = ScannerTimeoutConsumer(documentStepProvider.timeout(DocumentTimeoutType.STEP))

    /**
     * The checks of every taken step, and the person's age from the config.
     */
    @JvmName("provideDocumentValidatorComposite\$fourthline_vision_release")
    internal fun provideDocumentValidatorComposite(
        documentSideValidator: DocumentSideValidator,
        documentTypeValidator: DocumentTypeValidator,
        documentNumberValidator: DocumentNumberValidator,
        expirationValidator: ExpirationValidator,
        mrzValidator: MrzValidator,
        documentResultValidator: DocumentResultValidator
    ) = DocumentValidatorComposite(
        listOf(
            documentSideValidator, documentTypeValidator, documentNumberValidator, expirationValidator, mrzValidator,
            documentResultValidator, provideDocumentBirthDateValidator(config())
        )
    )

    /**
     * The post processor runs this composite on every taken step, so each of the seven validators
     * sees each step result.
     */
    @JvmName("provideDocumentValidationPostProcessor\$fourthline_vision_release")
    internal fun provideDocumentValidationPostProcessor(documentValidatorComposite: DocumentValidatorComposite) =
        DocumentValidationPostProcessor(documentValidatorComposite)

    /**
     * The interactor takes no dependencies, because it only chooses between an MRZ scan result and
     * a plain success result.
     */
    @JvmName("provideScannerImageToDocumentStepResultInteractor\$fourthline_vision_release")
    internal fun provideScannerImageToDocumentStepResultInteractor(mrzExtractionStep: MrzExtractionStep<Pair<Image, MrzBox>, ScannerImage>) =
        ScannerImageToDocumentStepResultInteractor()

    /**
     * DocumentStepProvider passes every taken frame to this processor, and its result becomes the
     * step's ScannerImage.
     */
    fun provideDocumentDetectionProcessor(
        intelligentCropper: IntelligentCropper,
        mrzDetectionAreaProvider: MrzDetectionAreaProvider,
        detectionAreaProvider: DetectionAreaProvider,
        mrzExtractionStep: MrzExtractionStep<Pair<Image, MrzBox>, ScannerImage>
    ) = DocumentDetectionProcessor(detectionAreaProvider, mrzExtractionStep)

    /**
     * The document's image is its detection area with no margin.
     */
    fun provideIntelligentCropping() = IntelligentCropper(0f)

    fun provideMrzDetectionAreaProvider(scannerDataSource: ScannerDataSource<DocumentScannerConfig>) =
        MrzDetectionAreaProvider(scannerDataSource)

    fun provideMrzCandidateInteractor(scannerDataSource: ScannerDataSource<DocumentScannerConfig>, timestampProvider: TimestampProvider) =
        MrzCandidateInteractor()

    /**
     * This extractor reads the MRZ with the text recognizer; the barcode extractor below is built
     * with the same MRZ detection and candidate interactors.
     */
    fun provideManualStepMrzExtractor(
        mrzDetectionAreaProvider: MrzDetectionAreaProvider,
        mrzDetectionInteractor: MrzDetectionInteractor,
        visionInfo: VisionInfo,
        textRecognizerDetector: TextRecognizerDetector,
        mrzCandidateInteractor: MrzCandidateInteractor,
        mrzExtractionStep: MrzExtractionStep<Pair<Image, MrzBox>, ScannerImage>
    ) = ManualStepMrzExtractor(textRecognizerDetector, mrzDetectionInteractor, mrzCandidateInteractor)

    /**
     * The barcode scanner takes the text recognizer's place as the detector; everything else
     * matches the text extractor.
     */
    fun provideDutchIdlManualStepMrzExtractor(
        detectionAreaProvider: DetectionAreaProvider,
        mrzDetectionInteractor: MrzDetectionInteractor,
        visionInfo: VisionInfo,
        barcodeScannerDetector: BarcodeScannerDetector,
        mrzCandidateInteractor: MrzCandidateInteractor,
        mrzExtractionStep: MrzExtractionStep<Pair<Image, MrzBox>, ScannerImage>
    ) = ManualStepMrzExtractor(barcodeScannerDetector, mrzDetectionInteractor, mrzCandidateInteractor)

    /**
     * Each call returns a new instance, including the call inside
     * provideImageToDocumentDetectionInteractor. That interactor's warnings therefore do not share
     * an instance with the one given to the steps.
     */
    fun provideNotMrzDetectionWarningInteractor() = NotMrzDetectionWarningInteractor()

    /**
     * Builds its own text-recognizer extractor instead of taking one from
     * provideManualStepMrzExtractor, and passes the darkness consumer along with it.
     */
    fun provideImageToDocumentDetectionInteractor(
        scannerDataSource: ScannerDataSource<DocumentScannerConfig>,
        imageTooDarkConsumer: ImageTooDarkConsumer,
        textRecognizerDetector: TextRecognizerDetector,
        mrzCandidateInteractor: MrzCandidateInteractor,
        mrzDetectionAreaProvider: MrzDetectionAreaProvider,
        mrzDetectionInteractor: MrzDetectionInteractor,
        visionInfo: VisionInfo,
        debugConsumer: DebugConsumer
    ) = ImageToDocumentDetectionInteractor(
        imageTooDarkConsumer,
        ManualStepMrzExtractor(textRecognizerDetector, mrzDetectionInteractor, mrzCandidateInteractor),
        provideNotMrzDetectionWarningInteractor()
    )

    /**
     * Darkness is judged by a SelfieLightingChecker.
     */
    fun provideImageTooDarkConsumer(visionInfo: VisionInfo, scannerDataSource: ScannerDataSource<DocumentScannerConfig>) =
        ImageTooDarkConsumer(SelfieLightingChecker())

    /**
     * DocumentStepProvider calls this interactor on every frame that is not a manual capture,
     * before asking the detection source.
     */
    fun provideIsSteadyWarningInteractor(steadyDataSource: SteadyDataSource) = SteadyWarningInteractor(steadyDataSource)

    fun provideImageDataSource(imageReader: ImageReader, handler: Handler, coroutineContext: CoroutineContext): ImageDataSource =
        ImageReaderDataSource(imageReader, handler, coroutineContext)

    /**
     * A taken step is checked against the configured document type.
     */
    @JvmName("provideDocumentTypeValidator\$fourthline_vision_release")
    internal fun provideDocumentTypeValidator(config: DocumentScannerConfig) = DocumentTypeValidator(config.type)

    @JvmName("provideDocumentExpirationDateValidator\$fourthline_vision_release")
    internal fun provideDocumentExpirationDateValidator() = ExpirationValidator()

    /**
     * Results are checked against the supported countries and the document type from the config.
     */
    @JvmName("provideDocumentCountriesValidator\$fourthline_vision_release")
    internal fun provideDocumentCountriesValidator(config: DocumentScannerConfig) =
        DocumentResultValidator(config.validationConfig.supportedCountries, config.type)

    @JvmName("provideDocumentMrzValidator\$fourthline_vision_release")
    internal fun provideDocumentMrzValidator() = MrzValidator()

    /**
     * minPersonAge is the number of years added to the birth date; with 18, a holder born 17 years
     * ago gets PERSON_NOT_ADULT, while one born 18 years ago today passes, since only an adult
     * date later than now fails. provideDocumentValidatorComposite calls this itself with
     * config(), so the age is read from the config at that moment.
     */
    @JvmName("provideDocumentBirthDateValidator\$fourthline_vision_release")
    internal fun provideDocumentBirthDateValidator(config: DocumentScannerConfig) =
        DocumentBirthDateValidator(config.validationConfig.minPersonAge)
}
