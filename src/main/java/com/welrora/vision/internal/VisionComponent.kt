package com.welrora.vision.internal

import com.welrora.vision.internal.camera.FileFrameCamera
import com.welrora.vision.internal.di.SelfieModule
import com.welrora.vision.selfie.SelfieScannerStep
import com.welrora.vision.selfie.internal.SelfieScannerCallbackProxy
import com.welrora.vision.selfie.internal.domain.SelfieCroppedScanner
import com.welrora.vision.selfie.internal.domain.steps.SelfieSubstepSequence
import kotlinx.coroutines.Dispatchers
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
            coroutineContext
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

    private fun com.welrora.vision.RecordingType.toRecordingMode() = when (this) {
        com.welrora.vision.RecordingType.VIDEO_ONLY -> VideoRecorderControl.RecordingMode.VIDEO
        com.welrora.vision.RecordingType.VIDEO_WITH_AUDIO -> VideoRecorderControl.RecordingMode.VIDEO_AUDIO
    }
}
