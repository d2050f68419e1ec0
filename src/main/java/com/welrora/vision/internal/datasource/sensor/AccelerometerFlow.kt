package com.welrora.vision.internal.datasource.sensor

import android.hardware.Sensor
import android.hardware.SensorManager
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext

/**
 * The accelerometer's readings (x, y, z); no readings when the device has no such sensor.
 */
class AccelerometerFlow(
    private val coroutineContext: CoroutineContext,
    private val sensorManager: SensorManager
) {
    fun values(): Flow<FloatArray> = sensorManager.readings(Sensor.TYPE_ACCELEROMETER, coroutineContext)
}
