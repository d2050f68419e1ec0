/*
 * Provides the shared building blocks every scanner gets from one context and one display config.
 * These are system services, a timestamp provider, media file storage, an audio recorder,
 * RenderScript, and the calculators and interactors that turn camera frames into scanner images.
 * provideContext and provideScannerConfig return what the module was built with. Most other calls
 * build a new object on each call, while the encoder comes from FileFrameCamera.device().
 */
package com.welrora.vision.internal

import android.content.Context
import android.hardware.SensorManager
import android.media.Image
import android.renderscript.RenderScript
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import com.welrora.core.internal.TimestampProvider
import com.welrora.core.internal.TimestampProviderInternal
import com.welrora.vision.ScannerImage
import com.welrora.vision.internal.camera.FileFrameCamera
import com.welrora.vision.internal.camera.encoder.MediaCodecDataSource
import com.welrora.vision.internal.camera.recording.AudioRecorder
import com.welrora.vision.internal.domain.TriggerPreconditionConsumer
import com.welrora.vision.internal.domain.repo.ScannerRepository

/**
 * The parts every scanner shares: the context, the display config, the clock, files and the frame
 * conversions.
 */
internal class CoreModule(
    private val context: Context,
    private val scannerDisplayConfig: ScannerDisplayConfig
) {
    fun provideContext(): Context = context

    fun provideScannerConfig(): ScannerDisplayConfig = scannerDisplayConfig

    /**
     * The registry of the screen the context belongs to; only an Activity or Fragment owns one.
     */
    fun provideActivityResultRegistry(): ActivityResultRegistry =
        (context as? ActivityResultRegistryOwner)?.activityResultRegistry
            ?: error("Can't retrieve activityResultRegistry: the context's holder should implement ActivityResultRegistryOwner")

    /**
     * Each call gives a fresh TimestampProviderInternal, so callers that use separate calls do not
     * share an instance.
     */
    fun provideTimestampProvider(): TimestampProvider = TimestampProviderInternal()

    fun provideSensorManager(context: Context): SensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    fun provideVideoFilesManager(context: Context): MediaFileStore = MediaFileStoreImpl(context)

    fun provideAudioRecorder(): Recorder = AudioRecorder()

    /**
     * RenderScript.create makes a new RenderScript context for the given context on every call.
     */
    fun provideRenderScript(context: Context): RenderScript = RenderScript.create(context)

    fun provideMLKitConverter(visionInfo: VisionInfo) = MrzDetectionInteractor(visionInfo)

    /**
     * Frames become ScannerImages through this step: it takes an Image paired with an MrzBox and
     * uses the cropper, the size provider and the vision info.
     */
    fun provideImageToScannerImageInteractor(
        imageCropper: ImageCropper,
        imageSizeProvider: ImageSizeProvider,
        visionInfo: VisionInfo
    ): MrzExtractionStep<Pair<Image, MrzBox>, ScannerImage> =
        ImageToScannerImageInteractor(imageCropper, imageSizeProvider, visionInfo)

    fun providesPlayServicesAvailabilityDataSource(context: Context) = PlayServicesAvailabilityDataSource(context)

    /**
     * The annotation silences the deprecation warning raised by building LegacyPreviewCalculator.
     */
    @Suppress("DEPRECATION")
    fun providesLegacyPreviewCalculator(visionInfo: VisionInfo) = LegacyPreviewCalculator(visionInfo)

    fun providesPreviewCalculator(visionInfo: VisionInfo) = PreviewCalculator(visionInfo)

    fun provideMediaCodecSizeCalculator() = PreviewSizeCalculator()

    fun provideBitrateCalculator() = BitrateCalculator()

    /**
     * The video encoder: the camera device's own (its stand-in records the frames it delivers).
     */
    fun provideMediaCodecProvider(
        visionInfo: VisionInfo,
        previewSizeCalculator: PreviewSizeCalculator,
        mediaCodecSettings: MediaCodecSettings
    ): MediaCodecDataSource = FileFrameCamera.device()

    /**
     * DocumentStepProvider calls consume() on this for every frame; when it returns true, that
     * frame is handled as a manual capture.
     */
    fun provideTriggerPreconditionConsumer(repository: ScannerRepository) = TriggerPreconditionConsumer(repository)
}
