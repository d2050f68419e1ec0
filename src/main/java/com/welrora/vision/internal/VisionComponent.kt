package com.welrora.vision.internal

import android.os.Handler
import android.os.Looper
import com.welrora.core.DocumentFileSide
import com.welrora.core.DocumentType
import com.welrora.vision.RecordingType
import com.welrora.vision.document.DocumentScannerConfig
import com.welrora.vision.document.DocumentScannerStep
import com.welrora.vision.document.internal.DocumentScannerCallbackProxy
import com.welrora.vision.document.internal.DocumentStepInteractor
import com.welrora.vision.internal.camera.FileFrameCamera
import com.welrora.vision.internal.di.SelfieModule
import com.welrora.vision.internal.domain.step.StepSequence
import com.welrora.vision.selfie.SelfieScannerStep
import com.welrora.vision.selfie.internal.domain.SelfieCroppedScanner
import com.welrora.vision.selfie.internal.domain.steps.SelfieSubstepSequence
import android.media.Image
import com.welrora.core.internal.Try
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.CoroutineContext

/**
 * The scanners' graph, written by hand in the shape of Dagger's generated component: the builder
 * takes the core and the camera module, each scanner's subcomponent builder its own module, and
 * each part comes from its factory. Building a scanner without a camera throws
 * CameraAccessException.
 */
internal interface VisionComponent {
    fun selfieBuilder(): SelfieScannerSubcomponent.Builder

    fun documentBuilder(): DocumentScannerSubcomponent.Builder

    class Builder {
        private var coreModule: CoreModule? = null
        private var cameraModule: CameraModule? = null

        fun coreModule(coreModule: CoreModule) = apply { this.coreModule = coreModule }

        fun cameraModule(cameraModule: CameraModule) = apply { this.cameraModule = cameraModule }

        fun build(): VisionComponent = VisionComponentImpl(
            checkNotNull(coreModule) { "CoreModule must be set" },
            checkNotNull(cameraModule) { "CameraModule must be set" }
        )
    }

    companion object {
        fun builder() = Builder()
    }
}

private class VisionComponentImpl(
    private val coreModule: CoreModule,
    private val cameraModule: CameraModule
) : VisionComponent {
    private val scannerModule = ScannerModule()
    private val visionModule = VisionModule()
    private val mlKitModule = MlKitModule()
    private val coroutineContext: CoroutineContext = Dispatchers.Default

    override fun selfieBuilder() = object : SelfieScannerSubcomponent.Builder {
        private var module: SelfieModule? = null

        override fun selfieModule(module: SelfieModule): SelfieScannerSubcomponent.Builder = apply { this.module = module }

        override fun build(): SelfieScannerSubcomponent = SelfieScannerSubcomponentImpl(checkNotNull(module) { "SelfieModule must be set" })
    }

    override fun documentBuilder() = object : DocumentScannerSubcomponent.Builder {
        private var module: DocumentModule? = null

        override fun documentModule(module: DocumentModule): DocumentScannerSubcomponent.Builder = apply { this.module = module }

        override fun build(): DocumentScannerSubcomponent = DocumentScannerSubcomponentImpl(checkNotNull(module) { "DocumentModule must be set" })
    }

    /**
     * The parts both scanners build alike, one of each for the subcomponent's life.
     */
    private abstract inner class ScannerGraph<SCANNER_STEP> : VisionDependencies<SCANNER_STEP> {
        val context = ContextFactory.provideContext(coreModule)
        val displayConfig = ProvideScannerConfigFactory.provideScannerConfig(coreModule)
        val timestampProvider = TimestampProviderFactory.provideTimestampProvider(coreModule)
        private val cameraManager = CameraManagerFactory.provideCameraManager(cameraModule, context)
        private val cameraInfoProvider = CameraInfoProviderFactory.provideCameraInfoProvider(
            cameraModule, cameraManager, DisplayFactory.provideDisplay(cameraModule, context), displayConfig
        )
        val camera = CameraControllerFactory.provideCameraController(cameraModule, cameraManager, Handler(Looper.getMainLooper()), cameraInfoProvider)
        // The camera device's frames and their YUV conversion, in place of the image reader's
        // (ProvideSelfieImageDataSourceFactory, ProvideDocumentImageDataSourceFactory) and
        // RenderScript's (YuvBitmapConverter), neither of which runs on this host.
        private val device = FileFrameCamera.device()
        val visionInfo = VisionInfoFactory.provideVisionInfo(visionModule, cameraInfoProvider)
        override val cameraFocusManager = CameraFocusManagerFactory.provideCameraFocusManager(cameraModule, camera, coroutineContext)
        override val mediaCodecDataSource = ProvideMediaCodecProviderFactory.provideMediaCodecProvider(
            coreModule, visionInfo, ProvideMediaCodecSizeCalculatorFactory.provideMediaCodecSizeCalculator(coreModule), MediaCodecSettings()
        )
        override val previewCalculator = PreviewCalculatorFactory.providesPreviewCalculator(coreModule, visionInfo)
        @Deprecated("Should be removed when migration to Vision View Composable is done")
        override val legacyPreviewCalculator = LegacyPreviewCalculatorFactory.providesLegacyPreviewCalculator(coreModule, visionInfo)
        override val debugConsumer = DebugConsumerFactory.provideDebugConsumer(scannerModule)
        val steady = ProvideSensorManagerFactory.provideSensorManager(coreModule, context).let {
            SteadyDataSourceFactory.provideSteadyDataSource(
                scannerModule, coroutineContext,
                GyroscopeFlowFactory.provideGyroscopeFlow(scannerModule, coroutineContext, it),
                AccelerometerFlowFactory.provideAccelerometerFlow(scannerModule, coroutineContext, it)
            )
        }
        val scannerTimer = MetadataRepositoryFactory.provideMetadataRepository(scannerModule)
        val scannerRepository = TriggerRepositoryFactory.provideTriggerRepository(scannerModule)
        val locationProvider = LocationProviderFactory.provideLocationProvider(
            scannerModule, context, ActivityResultRegistryFactory.provideActivityResultRegistry(coreModule)
        )
        val playServices = PlayServicesAvailabilityDataSourceFactory.providesPlayServicesAvailabilityDataSource(coreModule, context)
        val mlKitConverter = ProvideMlKitConverterFactory.provideMlKitConverter(coreModule, visionInfo)
        val imageInteractor = ProvideImageToScannerImageInteractorFactory.provideImageToScannerImageInteractor(
            coreModule, ImageCropper(device), ImageSizeProvider(), visionInfo
        )
        val imageDataSource = device

        fun videoRecorderControl(recordingType: RecordingType) = VideoRecorderControlImpl(
            VideoFilesManagerFactory.provideVideoFilesManager(coreModule, context),
            AudioRecorderFactory.provideAudioRecorder(coreModule),
            when (recordingType) {
                RecordingType.VIDEO_ONLY -> VideoRecorderControl.RecordingMode.VIDEO
                RecordingType.VIDEO_WITH_AUDIO -> VideoRecorderControl.RecordingMode.VIDEO_AUDIO
            }
        ).apply { videoRecorder = mediaCodecDataSource }

        fun visionViewModel(scanner: Scanner<SCANNER_STEP>) = VisionViewModel(
            ImageProducerFactory.provideImageProducer(visionModule, camera), imageDataSource, visionInfo, scanner, cameraFocusManager, displayConfig
        )
    }

    private inner class SelfieScannerSubcomponentImpl(private val module: SelfieModule) :
        ScannerGraph<SelfieScannerStep>(), SelfieScannerSubcomponent {
        private val config = SelfieScannerConfigFactory.provideSelfieScannerConfig(module)
        private val errorMapper = SelfieScannerErrorMapperFactory.provideSelfieScannerErrorMapper(module)
        override val visionAnalytics = SelfieAnalyticsFactory.provideSelfieAnalytics(module, config, errorMapper)
        private val scannerDataSource = ScannerConfigDataSourceFactory.provideScannerConfigDataSource(module)
        private val faceDetection = ProvideImageToFaceDetectionInteractorFactory.provideImageToFaceDetectionInteractor(
            module, config, debugConsumer,
            ProvideFastFaceDetectorFactory.provideFastFaceDetector(
                mlKitModule, ProvideMlKitFastFaceDetectorFactory.provideMlKitFastFaceDetector(mlKitModule, displayConfig), playServices
            ),
            mlKitConverter
        )
        private val croppedScanner = SelfieCroppedScanner(
            ProvideIntelligentCroppingFactory.provideIntelligentCropping(module),
            ScannerDetectionAreaProviderFactory.provideScannerDetectionAreaProvider(module),
            imageInteractor
        )

        // The head turns are the selfie step's interactor for their own step.
        private fun stepInteractor(step: SelfieScannerStep) = module.provideSelfieAutomaticStepInteractor(
            ProvideIsSteadyWarningInteractorFactory.provideIsSteadyWarningInteractor(module, steady),
            SelfieStepWarningsCheckerFactory.provideSelfieStepWarningsChecker(module),
            SelfieImageProcessor(),
            ProvideMultipleFacesInteractorFactory.provideMultipleFacesInteractor(module),
            SelfieLightingChecker(),
            ProvideFaceTooFarWarningInteractorFactory.provideFaceTooFarWarningInteractor(module, scannerDataSource),
            ProvideFaceTooCloseWarningInteractorFactory.provideFaceTooCloseWarningInteractor(module, scannerDataSource),
            SelfieTimeoutConsumerFactory.provideTimeoutConsumer(module, timestampProvider),
            croppedScanner,
            faceDetection,
            step
        )

        override val visionViewModel = ProvideVisionViewModelFactory.provideVisionViewModel(
            module,
            ImageProducerFactory.provideImageProducer(visionModule, camera),
            imageDataSource,
            visionInfo,
            SelfieScannerStepFactory.provideSelfieScanner(
                module,
                videoRecorderControl(config.recordingType),
                SelfieScannerCallbackProxyFactory.provideSelfieScannerCallbackProxy(
                    module, SelfieScannerCallbackFactory.provideSelfieScannerCallback(module), errorMapper, visionAnalytics, locationProvider
                ),
                SelfieStepsAdapterFactory.provideStepsAdapter(
                    module, imageDataSource, steady,
                    SelfieSubstepSequence(
                        SelfieStepsDataSourceFactory.provideStepsDataSource(
                            module, config, stepInteractor(SelfieScannerStep.SELFIE),
                            stepInteractor(SelfieScannerStep.TURN_HEAD_RIGHT), stepInteractor(SelfieScannerStep.TURN_HEAD_LEFT)
                        ).get()
                    )
                ),
                timestampProvider, locationProvider, scannerTimer, scannerRepository, coroutineContext
            ),
            cameraFocusManager,
            displayConfig
        )
    }

    private inner class DocumentScannerSubcomponentImpl(private val module: DocumentModule) :
        ScannerGraph<DocumentScannerStep>(), DocumentScannerSubcomponent {
        private val config = module.provideDocumentScannerConfig()
        override val visionAnalytics = SelfieAnalytics<DocumentScannerStep>(config, module.provideDocumentScannerErrorMapper())
        private val trigger = TriggerPreconditionConsumerFactory.provideTriggerPreconditionConsumer(coreModule, scannerRepository)

        override val visionViewModel: VisionViewModel<DocumentScannerStep> = run {
            val mrzDetector = lazy {
                mlKitModule.provideOcrTextDetector(mlKitModule.provideTextRecognizer(), playServices)
            }
            val dataSource = ScannerDetectionAreaProviderFactory2.provideScannerDetectionAreaProvider(module)
            val steps = config.steps().map { step ->
                DocumentStepInteractor(step, mrzDetector, mlKitConverter, imageInteractor, { dataSource.contentDetectionArea() }, trigger)
            }
            val validators = listOf(
                module.provideDocumentMrzValidator(),
                module.provideDocumentTypeValidator(config),
                module.provideDocumentExpirationDateValidator(),
                module.provideDocumentCountriesValidator(config),
                module.provideDocumentBirthDateValidator(config)
            )
            val listener = DocumentScannerCallbackProxy(module.provideDocumentScannerCallback(), config, validators, timestampProvider)
            val sequence = object : StepSequence<DocumentScannerStep>(steps) {
                private var taken = false
                private val answers = Channel<Unit>(Channel.CONFLATED)

                // The frame after a taken step waits for the answer and is not scanned itself.
                override suspend fun process(input: Image): Try<StepResult> {
                    if (!taken) return super.process(input).also { taken = it.isSuccess }
                    taken = false
                    answers.receive()
                    return Result.failure(VisionException.Warning(emptyList()))
                }

                override fun answer(moveOn: Boolean) {
                    if (moveOn) moveToNext()
                    answers.trySend(Unit)
                }

                override fun stop() {
                    if (mrzDetector.isInitialized()) mrzDetector.value.close()
                }
            }
            visionViewModel(
                Scanner(
                    videoRecorderControl(config.recordingType), listener, StepsAdapter(imageDataSource, steady, sequence),
                    timestampProvider, scannerTimer, scannerRepository, coroutineContext, locationProvider
                )
            )
        }

        /**
         * The sides of the document type in scan order; automatic detection on the side with the MRZ.
         */
        private fun DocumentScannerConfig.steps(): List<DocumentScannerStep> {
            val sides = when (type) {
                DocumentType.PASSPORT, DocumentType.DUTCH_DRIVERS_LICENSE -> listOf(DocumentFileSide.FRONT)
                DocumentType.PAPER_ID -> listOf(DocumentFileSide.INSIDE_LEFT, DocumentFileSide.INSIDE_RIGHT)
                else -> listOf(DocumentFileSide.FRONT, DocumentFileSide.BACK)
            }
            val mrzSide = when (type) {
                DocumentType.PASSPORT, DocumentType.DUTCH_DRIVERS_LICENSE, DocumentType.FRENCH_ID_CARD -> DocumentFileSide.FRONT
                DocumentType.ID_CARD, DocumentType.RESIDENCE_PERMIT -> DocumentFileSide.BACK
                else -> null
            }
            val angles = if (includeAngledSteps) listOf(false, true) else listOf(false)
            return sides.flatMap { side -> angles.map { side to it } }
                .mapIndexed { index, (side, angled) -> DocumentScannerStep(index, side, angled, !angled && side == mrzSide) }
        }
    }
}
