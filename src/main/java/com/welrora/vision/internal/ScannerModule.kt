/*
 * Builds the objects one scan uses. The image reader is sized from the camera's image size, takes
 * YUV_420_888 frames and holds at most MAX_IMAGES at once. SteadyDataSource is built on the two
 * sensor flows. ScannerTimerProvider and ScannerRepository come out empty, and Scanner.start
 * resets both at each scan.
 */
package com.welrora.vision.internal

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.SensorManager
import android.media.ImageReader
import androidx.activity.result.ActivityResultRegistry
import com.welrora.core.location.FourthlineLocationHelper
import com.welrora.core.location.LocationProvider
import com.welrora.vision.internal.camera.CameraInfoProvider
import com.welrora.vision.internal.datasource.SteadyDataSource
import com.welrora.vision.internal.datasource.sensor.AccelerometerFlow
import com.welrora.vision.internal.datasource.sensor.GyroscopeFlow
import com.welrora.vision.internal.domain.repo.ScannerRepository
import kotlin.coroutines.CoroutineContext

/**
 * The parts of a running scan: the frames' reader, the steadiness sensors, the location and the
 * scan's records.
 */
internal class ScannerModule {
    fun provideDebugConsumer() = DebugConsumer()

    fun provideImageReader(cameraInfoProvider: CameraInfoProvider): ImageReader = ImageReader.newInstance(
        cameraInfoProvider.imageSize.width, cameraInfoProvider.imageSize.height, ImageFormat.YUV_420_888, MAX_IMAGES
    )

    fun provideGyroscopeFlow(coroutineContext: CoroutineContext, sensorManager: SensorManager) =
        GyroscopeFlow(coroutineContext, sensorManager)

    fun provideAccelerometerFlow(coroutineContext: CoroutineContext, sensorManager: SensorManager) =
        AccelerometerFlow(coroutineContext, sensorManager)

    /**
     * The gyroscope goes first and the accelerometer second, in the order SteadyDataSource takes
     * them.
     */
    fun provideIsSteadyDataSource(
        coroutineContext: CoroutineContext,
        sensorDataSource: GyroscopeFlow,
        sensorRepository: AccelerometerFlow
    ) = SteadyDataSource(coroutineContext, sensorDataSource, sensorRepository)

    fun provideMetadataRepository() = ScannerTimerProvider()

    fun provideTriggerRepository() = ScannerRepository()

    /**
     * This is the kind of provider Scanner takes as locationProvider: it is asked once in start
     * and cancelled in stop.
     */
    fun provideLocationProvider(context: Context, registry: ActivityResultRegistry): LocationProvider =
        FourthlineLocationHelper.getLocationProvider(context, registry)

    private companion object {
        // At most two images can be acquired from the reader at once; a third acquire fails until
        // one of them is closed, so each frame must be closed once it has been processed.
        const val MAX_IMAGES = 2
    }
}
