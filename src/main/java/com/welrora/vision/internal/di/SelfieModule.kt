/*
 * Builds the selfie scanner's object graph by hand: each provide method makes one part from the
 * parts passed in, so the caller sets the order, building sources, checks and interactors before
 * the step list, scanner and view model that take them. The config provider is created lazily and
 * shared by the two methods that return it. The other methods either hand back what the host gave
 * or construct a new object on each call. Two constants fix the crop margin and the step timeout.
 */
package com.welrora.vision.internal.di

import android.media.ImageReader
import android.os.Handler
import com.welrora.core.internal.TimestampProvider
import com.welrora.core.location.LocationProvider
import com.welrora.vision.internal.DebugConsumer
import com.welrora.vision.internal.DetectionAreaProvider
import com.welrora.vision.internal.FastFaceDetector
import com.welrora.vision.internal.ImageProducer
import com.welrora.vision.internal.IntelligentCropper
import com.welrora.vision.internal.MrzDetectionInteractor
import com.welrora.vision.internal.Scanner
import com.welrora.vision.internal.ScannerDataSource
import com.welrora.vision.internal.ScannerDisplayConfig
import com.welrora.vision.internal.ScannerStepInteractor
import com.welrora.vision.internal.ScannerTimerProvider
import com.welrora.vision.internal.SelfieAnalytics
import com.welrora.vision.internal.SelfieAutomaticStepInteractor
import com.welrora.vision.internal.SelfieErrorReporter
import com.welrora.vision.internal.SelfieFaceDetector
import com.welrora.vision.internal.SelfieFrameSource
import com.welrora.vision.internal.SelfieImageProcessor
import com.welrora.vision.internal.SelfieLightingChecker
import com.welrora.vision.internal.SelfieStepInteractor
import com.welrora.vision.internal.SelfieStepListProvider
import com.welrora.vision.internal.SelfieStepSink
import com.welrora.vision.internal.SelfieWarningInteractor
import com.welrora.vision.internal.StepsAdapter
import com.welrora.vision.internal.VideoRecorderControl
import com.welrora.vision.internal.VisionException
import com.welrora.vision.internal.VisionInfo
import com.welrora.vision.internal.VisionViewModel
import com.welrora.vision.internal.camera.CameraFocusManager
import com.welrora.vision.internal.datasource.ImageDataSource
import com.welrora.vision.internal.datasource.ImageReaderDataSource
import com.welrora.vision.internal.datasource.SteadyDataSource
import com.welrora.vision.internal.domain.repo.ScannerRepository
import com.welrora.vision.selfie.SelfieScannerCallback
import com.welrora.vision.selfie.SelfieScannerConfig
import com.welrora.vision.selfie.SelfieScannerDataSource
import com.welrora.vision.selfie.SelfieScannerError
import com.welrora.vision.selfie.SelfieScannerStep
import com.welrora.vision.selfie.internal.SelfieScannerCallbackProxy
import com.welrora.vision.selfie.internal.SelfieScannerConfigProvider
import com.welrora.vision.selfie.internal.domain.SelfieCroppedScanner
import com.welrora.vision.selfie.internal.domain.image.FaceDetectionProcessor
import com.welrora.vision.selfie.internal.domain.steps.SelfieSubstepSequence
import com.welrora.vision.selfie.internal.domain.warnings.FaceTooCloseCheck
import com.welrora.vision.selfie.internal.domain.warnings.FaceTooFarCheck
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.coroutines.CoroutineContext

/**
 * The selfie scanner's parts; the host gives its data source, its callback and the mapping of
 * image to screen coordinates.
 */
internal class SelfieModule(
    private val dataSource: SelfieScannerDataSource,
    private val callback: SelfieScannerCallback,
    private val imageToScreenCoordsMatrix: () -> androidx.compose.ui.graphics.Matrix
) {
    /**
     * Built on first use and kept, so the scanner data source and the detection area provider are
     * one object.
     */
    private val configProvider by lazy { SelfieScannerConfigProvider(dataSource, imageToScreenCoordsMatrix) }

    fun provideScannerDataSource(): ScannerDataSource<SelfieScannerConfig> = configProvider

    fun provideScannerDetectionAreaProvider(): DetectionAreaProvider = configProvider

    /**
     * Read from the host on every call, so later callers see the host's current config.
     */
    fun provideSelfieScannerConfig(): SelfieScannerConfig = dataSource.config

    fun provideSelfieScannerCallback(): SelfieScannerCallback = callback

    /**
     * A TimeoutException becomes TIMEOUT, a RecordingFailedException RECORDING_FAILED, and any
     * other throwable UNKNOWN.
     */
    fun provideSelfieScannerErrorMapper(): SelfieErrorReporter<SelfieScannerError> = SelfieErrorReporter {
        when (it) {
            is TimeoutException -> SelfieScannerError.TIMEOUT
            is VisionException.RecordingFailedException -> SelfieScannerError.RECORDING_FAILED
            else -> SelfieScannerError.UNKNOWN
        }
    }

    fun provideFaceTooCloseWarningInteractor(scannerDataSource: ScannerDataSource<SelfieScannerConfig>) =
        FaceTooCloseCheck(scannerDataSource)

    fun provideFaceTooFarWarningInteractor(scannerDataSource: ScannerDataSource<SelfieScannerConfig>) =
        FaceTooFarCheck(scannerDataSource)

    fun provideImageToFaceDetectionInteractor(
        selfieScannerConfig: SelfieScannerConfig,
        debugConsumer: DebugConsumer,
        fastFaceDetector: FastFaceDetector,
        mrzDetectionInteractor: MrzDetectionInteractor
    ) = FaceDetectionProcessor(debugConsumer, fastFaceDetector, mrzDetectionInteractor)

    /**
     * Each call makes a new cropper with the 0.2 face margin.
     */
    fun provideIntelligentCropping() = IntelligentCropper(FACE_MARGIN)

    fun provideIsSteadyWarningInteractor(steadyDataSource: SteadyDataSource) = SelfieFaceDetector(steadyDataSource)

    fun provideMultipleFacesInteractor() = SelfieStepSink()

    fun provideSelfieStepWarningsChecker() = SelfieFrameSource()

    /**
     * Internal functions get a module-suffixed name on the JVM; the JvmName pins that name, so
     * callers compiled against it keep linking. Each call passes a 30-second limit to a new
     * interactor.
     */
    @JvmName("provideTimeoutConsumer\$fourthline_vision_release")
    internal fun provideTimeoutConsumer(timestampProvider: TimestampProvider) =
        SelfieWarningInteractor(timestampProvider, STEP_TIMEOUT_SECONDS, TimeUnit.SECONDS)

    /**
     * The selfie step itself; the head turns are the same interactor for their steps.
     */
    @JvmOverloads
    fun provideSelfieAutomaticStepInteractor(
        selfieFaceDetector: SelfieFaceDetector,
        selfieFrameSource: SelfieFrameSource,
        selfieImageProcessor: SelfieImageProcessor,
        selfieStepSink: SelfieStepSink,
        selfieLightingChecker: SelfieLightingChecker,
        faceTooFarCheck: FaceTooFarCheck,
        faceTooCloseCheck: FaceTooCloseCheck,
        warningInteractor: SelfieWarningInteractor,
        croppedScanner: SelfieCroppedScanner,
        faceDetectionProcessor: FaceDetectionProcessor,
        step: SelfieScannerStep = SelfieScannerStep.SELFIE
    ): SelfieAutomaticStepInteractor<SelfieScannerStep> = SelfieStepInteractor(
        step, selfieFaceDetector, selfieFrameSource, selfieImageProcessor, selfieStepSink, selfieLightingChecker,
        faceTooFarCheck, faceTooCloseCheck, warningInteractor, croppedScanner, faceDetectionProcessor
    )

    /**
     * Face-scan-only mode has the selfie step alone.
     */
    fun provideStepsDataSource(
        scannerConfig: SelfieScannerConfig,
        smileStepInteractor: SelfieAutomaticStepInteractor<SelfieScannerStep>,
        lookRightStepInteractor: SelfieAutomaticStepInteractor<SelfieScannerStep>,
        lookLeftStepInteractor: SelfieAutomaticStepInteractor<SelfieScannerStep>
    ) = SelfieStepListProvider(
        smileStepInteractor,
        if (scannerConfig.faceScanOnlyModeEnabled) emptyList() else listOf(lookRightStepInteractor, lookLeftStepInteractor),
        scannerConfig.livenessType
    )

    fun provideStepsAdapter(
        imageDataSource: ImageDataSource,
        steadyDataSource: SteadyDataSource,
        stepProvider: SelfieSubstepSequence
    ) = StepsAdapter(imageDataSource, steadyDataSource, stepProvider)

    fun provideSelfieAnalytics(config: SelfieScannerConfig, selfieErrorReporter: SelfieErrorReporter<SelfieScannerError>) =
        SelfieAnalytics<SelfieScannerStep>(config, selfieErrorReporter)

    /**
     * The scan itself takes the location (provideScanner).
     */
    fun provideSelfieScannerCallbackProxy(
        scannerCallback: SelfieScannerCallback,
        selfieErrorReporter: SelfieErrorReporter<SelfieScannerError>,
        selfieAnalytics: SelfieAnalytics<SelfieScannerStep>,
        locationProvider: LocationProvider
    ) = SelfieScannerCallbackProxy(scannerCallback, selfieErrorReporter, selfieAnalytics)

    /**
     * Scanner takes the location provider last, after the coroutine context, unlike this method's
     * parameter order; the arguments are reordered, not dropped.
     */
    fun provideScanner(
        videoRecorderControl: VideoRecorderControl,
        selfieScannerCallbackProxy: SelfieScannerCallbackProxy,
        scannerStepInteractor: ScannerStepInteractor<SelfieScannerStep>,
        timestampProvider: TimestampProvider,
        locationProvider: LocationProvider,
        scannerTimerProvider: ScannerTimerProvider,
        scannerRepository: ScannerRepository,
        coroutineContext: CoroutineContext
    ) = Scanner(
        videoRecorderControl, selfieScannerCallbackProxy, scannerStepInteractor, timestampProvider,
        scannerTimerProvider, scannerRepository, coroutineContext, locationProvider
    )

    /**
     * A new image source on each call; a caller that wants the steps adapter and the view model on
     * the same source must pass one instance to both.
     */
    fun provideImageDataSource(imageReader: ImageReader, handler: Handler, coroutineContext: CoroutineContext): ImageDataSource =
        ImageReaderDataSource(imageReader, handler, coroutineContext)

    fun provideVisionViewModel(
        imageProducer: ImageProducer,
        imageDataSource: ImageDataSource,
        visionInfo: VisionInfo,
        scanner: Scanner<SelfieScannerStep>,
        cameraFocusManager: CameraFocusManager,
        scannerDisplayConfig: ScannerDisplayConfig
    ) = VisionViewModel(imageProducer, imageDataSource, visionInfo, scanner, cameraFocusManager, scannerDisplayConfig)

    /**
     * FACE_MARGIN goes only to the cropper and STEP_TIMEOUT_SECONDS only to the timeout consumer;
     * each value applies to every scan this module builds.
     */
    private companion object {
        const val FACE_MARGIN = 0.2f
        const val STEP_TIMEOUT_SECONDS = 30L
    }
}
