/*
 * Builds the selfie and document scanners by calling each factory in turn. The component's builder
 * needs a core module and a camera module, and each scanner's subcomponent builder needs its own
 * module. VisionComponentImpl holds the modules and coroutine context shared by all scanners.
 * ScannerGraph is made once per subcomponent and builds the camera, sensors, recorder and ML Kit
 * parts. The two subcomponent classes add their own steps, validators and scanner, and each ends
 * in a VisionViewModel.
 */
package com.welrora.vision.internal

import android.os.Handler
import android.os.Looper
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.welrora.vision.RecordingType
import com.welrora.vision.document.DocumentScannerStep
import com.welrora.vision.internal.camera.FileFrameCamera
import com.welrora.vision.internal.di.SelfieModule
import com.welrora.vision.selfie.SelfieScannerStep
import com.welrora.vision.selfie.internal.domain.SelfieCroppedScanner
import com.welrora.vision.selfie.internal.domain.steps.SelfieSubstepSequence
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * The scanners' graph, written by hand in the shape of Dagger's generated component: the builder
 * takes the core and the camera module, each scanner's subcomponent builder its own module, and
 * each part comes from its factory. Building a scanner without a camera throws
 * CameraAccessException.
 */
internal interface VisionComponent {
    /**
     * Each call returns a new builder, and each build from it makes a separate subcomponent with
     * its own ScannerGraph.
     */
    fun selfieBuilder(): SelfieScannerSubcomponent.Builder

    fun documentBuilder(): DocumentScannerSubcomponent.Builder

    /**
     * Both modules must be set before build, in any order, and setting one twice keeps the last
     * value.
     */
    class Builder {
        private var coreModule: CoreModule? = null
        private var cameraModule: CameraModule? = null

        fun coreModule(coreModule: CoreModule) = apply { this.coreModule = coreModule }

        fun cameraModule(cameraModule: CameraModule) = apply { this.cameraModule = cameraModule }

        /**
         * checkNotNull throws IllegalStateException with the given message when a module was never
         * set.
         */
        fun build(): VisionComponent = VisionComponentImpl(
            checkNotNull(coreModule) { "CoreModule must be set" },
            checkNotNull(cameraModule) { "CameraModule must be set" }
        )
    }

    companion object {
        fun builder() = Builder()
    }
}

/**
 * This class is private, so the Builder is the only way to create it.
 */
private class VisionComponentImpl(
    private val coreModule: CoreModule,
    private val cameraModule: CameraModule
) : VisionComponent {
    /**
     * These four are created once per component, and every subcomponent built from it shares them.
     */
    private val scannerModule = ScannerModule()
    private val visionModule = VisionModule()
    private val mlKitModule = MlKitModule()
    /**
     * The focus loop, the sensor flows, the steadiness source, the detection steps and both
     * scanners all run on Dispatchers.Default.
     */
    private val coroutineContext: CoroutineContext = Dispatchers.Default

    override fun selfieBuilder() = object : SelfieScannerSubcomponent.Builder {
        private var module: SelfieModule? = null

        override fun selfieModule(module: SelfieModule): SelfieScannerSubcomponent.Builder = apply { this.module = module }

        // This throws IllegalStateException when selfieModule was not called first.
        override fun build(): SelfieScannerSubcomponent = SelfieScannerSubcomponentImpl(checkNotNull(module) { "SelfieModule must be set" })
    }

    override fun documentBuilder() = object : DocumentScannerSubcomponent.Builder {
        private var module: DocumentModule? = null

        override fun documentModule(module: DocumentModule): DocumentScannerSubcomponent.Builder = apply { this.module = module }

        // This throws IllegalStateException when documentModule was not called first.
        override fun build(): DocumentScannerSubcomponent = DocumentScannerSubcomponentImpl(checkNotNull(module) { "DocumentModule must be set" })
    }

    /**
     * The parts both scanners build alike, one of each for the subcomponent's life.
     */
    private abstract inner class ScannerGraph<SCANNER_STEP> : VisionDependencies<SCANNER_STEP> {
        /**
         * Superclass properties are set before the subclass's, so the subcomponents' initializers
         * can use these values. Within the class, each initializer uses values declared above it,
         * so the declaration order is the build order.
         */
        val context = ContextFactory.provideContext(coreModule)
        val displayConfig = ProvideScannerConfigFactory.provideScannerConfig(coreModule)
        val timestampProvider = TimestampProviderFactory.provideTimestampProvider(coreModule)
        /**
         * One camera manager serves both the camera info provider and the camera controller.
         */
        private val cameraManager = CameraManagerFactory.provideCameraManager(cameraModule, context)
        private val cameraInfoProvider = CameraInfoProviderFactory.provideCameraInfoProvider(
            cameraModule, cameraManager, DisplayFactory.provideDisplay(cameraModule, context), displayConfig
        )
        /**
         * The controller is given a handler on the main thread's looper.
         */
        val camera = CameraControllerFactory.provideCameraController(cameraModule, cameraManager, Handler(Looper.getMainLooper()), cameraInfoProvider)
        // The camera device's frames and their YUV conversion, in place of the image reader's
        // (ProvideSelfieImageDataSourceFactory, ProvideDocumentImageDataSourceFactory) and
        // RenderScript's (YuvBitmapConverter), neither of which runs on this host.
        private val device = FileFrameCamera.device()
        val visionInfo = VisionInfoFactory.provideVisionInfo(visionModule, cameraInfoProvider)
        /**
         * The focus manager drives the same camera controller that the image producers use.
         */
        override val cameraFocusManager = CameraFocusManagerFactory.provideCameraFocusManager(cameraModule, camera, coroutineContext)
        /**
         * A default MediaCodecSettings is used. This same encoder becomes the videoRecorder of
         * every recorder control this graph builds.
         */
        override val mediaCodecDataSource = ProvideMediaCodecProviderFactory.provideMediaCodecProvider(
            coreModule, visionInfo, ProvideMediaCodecSizeCalculatorFactory.provideMediaCodecSizeCalculator(coreModule), MediaCodecSettings()
        )
        override val previewCalculator = PreviewCalculatorFactory.providesPreviewCalculator(coreModule, visionInfo)
        @Deprecated("Should be removed when migration to Vision View Composable is done")
        override val legacyPreviewCalculator = LegacyPreviewCalculatorFactory.providesLegacyPreviewCalculator(coreModule, visionInfo)
        override val debugConsumer = DebugConsumerFactory.provideDebugConsumer(scannerModule)
        /**
         * One sensor manager feeds both the gyroscope flow and the accelerometer flow into a
         * single steadiness source. That source is shared by the steps adapter, which starts and
         * stops it, and by the steadiness warning interactors.
         */
        val steady = ProvideSensorManagerFactory.provideSensorManager(coreModule, context).let {
            SteadyDataSourceFactory.provideSteadyDataSource(
                scannerModule, coroutineContext,
                GyroscopeFlowFactory.provideGyroscopeFlow(scannerModule, coroutineContext, it),
                AccelerometerFlowFactory.provideAccelerometerFlow(scannerModule, coroutineContext, it)
            )
        }
        /**
         * Both repositories go to the scanner factory. The document scanner also hands
         * scannerTimer to its timeout consumer and scannerRepository to its trigger precondition
         * consumer.
         */
        val scannerTimer = MetadataRepositoryFactory.provideMetadataRepository(scannerModule)
        val scannerRepository = TriggerRepositoryFactory.provideTriggerRepository(scannerModule)
        val locationProvider = LocationProviderFactory.provideLocationProvider(
            scannerModule, context, ActivityResultRegistryFactory.provideActivityResultRegistry(coreModule)
        )
        /**
         * This availability source is passed to each ML Kit detector built here: face, text and QR
         * code.
         */
        val playServices = PlayServicesAvailabilityDataSourceFactory.providesPlayServicesAvailabilityDataSource(coreModule, context)
        val mlKitConverter = ProvideMlKitConverterFactory.provideMlKitConverter(coreModule, visionInfo)
        /**
         * The cropper reads from the same device object that serves as imageDataSource, so
         * cropping and scanning use one frame source.
         */
        val imageInteractor = ProvideImageToScannerImageInteractorFactory.provideImageToScannerImageInteractor(
            coreModule, ImageCropper(device), ImageSizeProvider(), visionInfo
        )
        val imageDataSource = device

        /**
         * Each call makes a new control. With only two recording types mapped, the NONE mode is
         * never chosen here, so start always needs videoRecorder, which apply sets to this graph's
         * encoder. Without it, start fails with RECORDING_FAILED.
         */
        fun videoRecorderControl(recordingType: RecordingType) = VideoRecorderControlImpl(
            VideoFilesManagerFactory.provideVideoFilesManager(coreModule, context),
            AudioRecorderFactory.provideAudioRecorder(coreModule),
            when (recordingType) {
                RecordingType.VIDEO_ONLY -> VideoRecorderControl.RecordingMode.VIDEO
                RecordingType.VIDEO_WITH_AUDIO -> VideoRecorderControl.RecordingMode.VIDEO_AUDIO
            }
        ).apply { videoRecorder = mediaCodecDataSource }

        /**
         * Only the document subcomponent uses this helper. Each call builds a new image producer
         * over the shared camera.
         */
        fun visionViewModel(scanner: Scanner<SCANNER_STEP>) = VisionViewModel(
            ImageProducerFactory.provideImageProducer(visionModule, camera), imageDataSource, visionInfo, scanner, cameraFocusManager, displayConfig
        )
    }

    private inner class SelfieScannerSubcomponentImpl(private val module: SelfieModule) :
        ScannerGraph<SelfieScannerStep>(), SelfieScannerSubcomponent {
        /**
         * The error mapper is shared by the analytics and the callback proxy, so both report
         * errors the same way.
         */
        private val config = SelfieScannerConfigFactory.provideSelfieScannerConfig(module)
        private val errorMapper = SelfieScannerErrorMapperFactory.provideSelfieScannerErrorMapper(module)
        override val visionAnalytics = SelfieAnalyticsFactory.provideSelfieAnalytics(module, config, errorMapper)
        private val scannerDataSource = ScannerConfigDataSourceFactory.provideScannerConfigDataSource(module)
        /**
         * This one face detection interactor is passed to all three step interactors.
         */
        private val faceDetection = ProvideImageToFaceDetectionInteractorFactory.provideImageToFaceDetectionInteractor(
            module, config, debugConsumer,
            ProvideFastFaceDetectorFactory.provideFastFaceDetector(
                mlKitModule, ProvideMlKitFastFaceDetectorFactory.provideMlKitFastFaceDetector(mlKitModule, displayConfig), playServices
            ),
            mlKitConverter
        )
        /**
         * The cropper is shared by every step, and it crops through the graph's image interactor.
         */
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

        /**
         * The selfie view model comes from its own factory instead of the visionViewModel helper.
         * It still gets a fresh image producer over the shared camera. The steps data source is
         * read once with get while the subcomponent is built, and SelfieSubstepSequence wraps the
         * result.
         */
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
        private val errorMapper = module.provideDocumentScannerErrorMapper()
        /**
         * The document scanner also uses SelfieAnalytics, here typed with the document step.
         */
        override val visionAnalytics = SelfieAnalytics<DocumentScannerStep>(config, errorMapper)
        private val scannerDataSource = ScannerDataSourceFactory.provideScannerDataSource(module)
        /**
         * The timeout mapper, the barcode extractor and the document detection processor all share
         * this detection area.
         */
        private val detectionArea = ScannerDetectionAreaProviderFactory2.provideScannerDetectionAreaProvider(module)
        private val mrzDetectionArea = MrzDetectionAreaProviderFactory.provideMrzDetectionAreaProvider(module, scannerDataSource)
        /**
         * One candidate interactor is shared by the detection interactor, ocr and barcodeOcr.
         */
        private val mrzCandidates = MrzCandidateInteractorFactory.provideMrzCandidateInteractor(module, scannerDataSource, timestampProvider)
        /**
         * This text detector serves both document detection and ocr.
         */
        private val textDetector = ProvideOcrTextDetectorFactory.provideOcrTextDetector(
            mlKitModule, ProvideTextRecognizerFactory.provideTextRecognizer(mlKitModule), playServices
        )
        private val ocr = ManualStepMrzExtractorFactory.provideManualStepMrzExtractor(
            module, mrzDetectionArea, mlKitConverter, visionInfo, textDetector, mrzCandidates, imageInteractor
        )
        /**
         * The barcode client uses ML Kit's default options.
         */
        private val barcodeOcr = ProvideDutchIdlManualStepMrzExtractorFactory.provideDutchIdlManualStepMrzExtractor(
            module, detectionArea, mlKitConverter, visionInfo,
            ProvideQrCodeTextDetectorFactory.provideQrCodeTextDetector(mlKitModule, BarcodeScanning.getClient(), playServices),
            mrzCandidates, imageInteractor
        )
        /**
         * ocr is passed at two positions in this call. The resulting stepProvider goes both into
         * the composite step interactor and into the scanner timeout consumer.
         */
        private val stepProvider = DocumentStepsDataSourceFactory.provideStepsDataSource(
            module,
            scannerDataSource,
            DocumentTimeoutMapper(timestampProvider, detectionArea, config.autoDetectStepDuration),
            ProvideImageToDocumentDetectionInteractorFactory.provideImageToDocumentDetectionInteractor(
                module, scannerDataSource, ProvideImageTooDarkConsumerFactory.provideImageTooDarkConsumer(module, visionInfo, scannerDataSource),
                textDetector, mrzCandidates, mrzDetectionArea, mlKitConverter, visionInfo, debugConsumer
            ),
            SteadyWarningInteractorFactory.provideSteadyWarningInteractor(module, steady),
            DocumentDetectionProcessorFactory.provideDocumentDetectionProcessor(
                module, IntelligentCroppingFactory.provideIntelligentCropper(module), mrzDetectionArea, detectionArea, imageInteractor
            ),
            ScannerImageToStepResultInteractorFactory.provideScannerImageToDocumentStepResultInteractor(module, imageInteractor),
            ocr,
            barcodeOcr,
            ocr,
            TriggerPreconditionConsumerFactory.provideTriggerPreconditionConsumer(coreModule, scannerRepository),
            NotMrzDetectionWarningInteractorFactory.provideNotMrzDetectionWarningInteractor(module),
            coroutineContext
        )
        /**
         * Six validators are combined into one composite, which the validation post processor runs
         * after each step.
         */
        private val validator = ProvideDocumentValidatorCompositeFactory.provideDocumentValidatorComposite(
            module,
            DocumentSideValidator(),
            ProvideDocumentTypeValidatorFactory.provideDocumentTypeValidator(module, config),
            DocumentNumberValidator(),
            DocumentExpirationDateValidatorFactory.provideDocumentExpirationDateValidator(module),
            DocumentMrzValidatorFactory.provideDocumentMrzValidator(module),
            DocumentCountriesValidatorFactory.provideDocumentCountriesValidator(module, config)
        )

        /**
         * Unlike the selfie path, this uses the shared helper, and the steps adapter is given a
         * scanner timeout consumer.
         */
        override val visionViewModel = visionViewModel(
            DocumentScannerStepFactory.provideScanner(
                module,
                videoRecorderControl(config.recordingType),
                DocumentStepContext(module.provideDocumentScannerCallback(), config, errorMapper, visionAnalytics, timestampProvider),
                DocumentStepsAdapterFactory.provideStepsAdapter(
                    module, config, imageDataSource, steady,
                    CompositeStepInteractorFactory.provideCompositeStepInteractor(
                        module, stepProvider, ProvideDocumentValidationPostProcessorFactory.provideDocumentValidationPostProcessor(module, validator)
                    ),
                    ScannerTimeoutConsumerFactory.provideScannerTimeoutConsumer(module, timestampProvider, stepProvider, scannerTimer)
                ),
                timestampProvider, locationProvider, scannerTimer, scannerRepository, coroutineContext
            )
        )
    }
}
