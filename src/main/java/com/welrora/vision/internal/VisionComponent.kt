package com.welrora.vision.internal

import com.welrora.vision.internal.camera.FileFrameCamera
import com.welrora.vision.internal.di.SelfieModule
import com.welrora.vision.selfie.SelfieScannerStep
import com.welrora.vision.selfie.internal.SelfieScannerCallbackProxy
import com.welrora.vision.selfie.internal.domain.SelfieCroppedScanner
import com.welrora.vision.selfie.internal.domain.steps.SelfieSubstepSequence
import android.media.Image
import com.welrora.core.DocumentFileSide
import com.welrora.core.DocumentType
import com.welrora.core.internal.Try
import com.welrora.vision.document.DocumentScannerCallback
import com.welrora.vision.document.DocumentScannerConfig
import com.welrora.vision.document.DocumentScannerDataSource
import com.welrora.vision.document.DocumentScannerStep
import com.welrora.vision.document.internal.DocumentScannerCallbackProxy
import com.welrora.vision.document.internal.DocumentStepInteractor
import com.welrora.vision.internal.domain.step.StepSequence
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext

/**
 * The scanners' graph, written by hand in the shape of Dagger's: each part comes from the module
 * that provides it. The camera is the one the run gives (FileFrameCamera); null when there is
 * none.
 */
internal class VisionComponent(
    private val coreModule: CoreModule,
    private val cameraModule: CameraModule,
    private val scannerModule: ScannerModule = ScannerModule(),
    private val visionModule: VisionModule = VisionModule(),
    private val mlKitModule: MlKitModule = MlKitModule(),
    private val coroutineContext: CoroutineContext = Dispatchers.Default
) {
    /**
     * The selfie scanner's view model over the given module, or null when no camera is available.
     */
    fun selfieViewModel(selfieModule: SelfieModule): VisionViewModel<SelfieScannerStep>? {
        val camera = FileFrameCamera.fromProperty() ?: return null
        val context = coreModule.provideContext()
        val displayConfig = coreModule.provideScannerConfig()
        val timestampProvider = coreModule.provideTimestampProvider()
        val visionInfo = visionModule.provideVisionInfo(camera)
        val sensorManager = coreModule.provideSensorManager(context)
        val steady = scannerModule.provideIsSteadyDataSource(
            coroutineContext,
            scannerModule.provideGyroscopeFlow(coroutineContext, sensorManager),
            scannerModule.provideAccelerometerFlow(coroutineContext, sensorManager)
        )
        val config = selfieModule.provideSelfieScannerConfig()
        val scannerDataSource = selfieModule.provideScannerDataSource()
        val faceDetection = selfieModule.provideImageToFaceDetectionInteractor(
            config,
            scannerModule.provideDebugConsumer(),
            mlKitModule.provideFastFaceDetector(
                mlKitModule.provideMlKitFastFaceDetector(displayConfig),
                coreModule.providesPlayServicesAvailabilityDataSource(context)
            ),
            coreModule.provideMLKitConverter(visionInfo)
        )
        val croppedScanner = SelfieCroppedScanner(
            selfieModule.provideIntelligentCropping(),
            selfieModule.provideScannerDetectionAreaProvider(),
            coreModule.provideImageToScannerImageInteractor(ImageCropper(camera), ImageSizeProvider(), visionInfo)
        )
        val steps = SelfieScannerStep.values().map { step ->
            selfieModule.provideSelfieAutomaticStepInteractor(
                selfieModule.provideIsSteadyWarningInteractor(steady),
                selfieModule.provideSelfieStepWarningsChecker(),
                SelfieImageProcessor(),
                selfieModule.provideMultipleFacesInteractor(),
                SelfieLightingChecker(),
                selfieModule.provideFaceTooFarWarningInteractor(scannerDataSource),
                selfieModule.provideFaceTooCloseWarningInteractor(scannerDataSource),
                selfieModule.provideTimeoutConsumer(timestampProvider),
                croppedScanner,
                faceDetection,
                step
            )
        }
        val stepList = selfieModule.provideStepsDataSource(config, steps[0], steps[1], steps[2])
        val recorderControl = VideoRecorderControlImpl(
            coreModule.provideVideoFilesManager(context),
            coreModule.provideAudioRecorder(),
            config.recordingType.toRecordingMode()
        ).apply { videoRecorder = camera }
        val scanner = Scanner(
            recorderControl,
            SelfieScannerCallbackProxy(selfieModule.provideSelfieScannerCallback(), selfieModule.provideSelfieScannerErrorMapper()),
            selfieModule.provideStepsAdapter(camera, steady, SelfieSubstepSequence(stepList.get())),
            timestampProvider,
            scannerModule.provideMetadataRepository(),
            scannerModule.provideTriggerRepository(),
            coroutineContext,
            scannerModule.provideLocationProvider(context, coreModule.provideActivityResultRegistry())
        )
        return selfieModule.provideVisionViewModel(
            visionModule.provideImageProducer(camera),
            camera,
            visionInfo,
            scanner,
            cameraModule.provideCameraFocusManager(camera, coroutineContext),
            displayConfig
        )
    }

    /**
     * The document scanner's view model: one step per side of the configured type (angled too when
     * the config asks), or null when no camera is available. A snapshot set takes the next frame.
     * After a step is taken the scan waits for the screen's answer: true moves on, false retakes it.
     */
    fun documentViewModel(
        dataSource: DocumentScannerDataSource,
        callback: DocumentScannerCallback,
        snapshot: AtomicBoolean,
        answers: ReceiveChannel<Boolean>,
        documentModule: DocumentModule = DocumentModule()
    ): VisionViewModel<DocumentScannerStep>? {
        val camera = FileFrameCamera.fromProperty() ?: return null
        val context = coreModule.provideContext()
        val timestampProvider = coreModule.provideTimestampProvider()
        val visionInfo = visionModule.provideVisionInfo(camera)
        val sensorManager = coreModule.provideSensorManager(context)
        val steady = scannerModule.provideIsSteadyDataSource(
            coroutineContext,
            scannerModule.provideGyroscopeFlow(coroutineContext, sensorManager),
            scannerModule.provideAccelerometerFlow(coroutineContext, sensorManager)
        )
        val config = dataSource.config
        // Built on the first frame of a step with automatic detection: manual steps need no recognizer.
        val mrzDetector = lazy {
            mlKitModule.provideOcrTextDetector(
                mlKitModule.provideTextRecognizer(),
                coreModule.providesPlayServicesAvailabilityDataSource(context)
            )
        }
        val imageInteractor = coreModule.provideImageToScannerImageInteractor(ImageCropper(camera), ImageSizeProvider(), visionInfo)
        val steps = config.steps().map { step ->
            DocumentStepInteractor(
                step,
                mrzDetector,
                coreModule.provideMLKitConverter(visionInfo),
                imageInteractor,
                { dataSource.documentDetectionArea.toRectangle() },
                snapshot
            )
        }
        val validators = listOf(
            documentModule.provideDocumentMrzValidator(),
            documentModule.provideDocumentTypeValidator(config),
            documentModule.provideDocumentExpirationDateValidator(),
            documentModule.provideDocumentCountriesValidator(config),
            documentModule.provideDocumentBirthDateValidator(config)
        )
        val recorderControl = VideoRecorderControlImpl(
            coreModule.provideVideoFilesManager(context),
            coreModule.provideAudioRecorder(),
            config.recordingType.toRecordingMode()
        ).apply { videoRecorder = camera }
        val listener = DocumentScannerCallbackProxy(callback, config, validators, timestampProvider)
        val sequence = object : StepSequence<DocumentScannerStep>(steps) {
            private var taken = false

            // The frame after a taken step waits for the answer and is not scanned itself.
            override suspend fun process(input: Image): Try<StepResult> {
                if (!taken) return super.process(input).also { taken = it.isSuccess }
                taken = false
                if (answers.receive()) moveToNext() else listener.onResetCurrentStep(currentStep)
                listener.onStepUpdate(currentStep)
                return Result.failure(VisionException.Warning(emptyList()))
            }

            override fun stop() {
                if (mrzDetector.isInitialized()) mrzDetector.value.close()
            }
        }
        val scanner = Scanner(
            recorderControl,
            listener,
            StepsAdapter(camera, steady, sequence),
            timestampProvider,
            scannerModule.provideMetadataRepository(),
            scannerModule.provideTriggerRepository(),
            coroutineContext
        )
        return VisionViewModel(
            visionModule.provideImageProducer(camera),
            camera,
            visionInfo,
            scanner,
            cameraModule.provideCameraFocusManager(camera, coroutineContext),
            coreModule.provideScannerConfig()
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

    private fun com.welrora.vision.RecordingType.toRecordingMode() = when (this) {
        com.welrora.vision.RecordingType.VIDEO_ONLY -> VideoRecorderControl.RecordingMode.VIDEO
        com.welrora.vision.RecordingType.VIDEO_WITH_AUDIO -> VideoRecorderControl.RecordingMode.VIDEO_AUDIO
    }
}
