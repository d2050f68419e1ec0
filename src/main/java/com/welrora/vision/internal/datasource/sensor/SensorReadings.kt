/*
 * Turns the listener-based sensor API into a cold flow: each collection registers its own listener
 * on the default sensor of the type and unregisters it when the collector stops.
 */
package com.welrora.vision.internal.datasource.sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

/**
 * The readings of the default sensor of [type], listened to while collected; none when there is no such sensor.
 */
internal fun SensorManager.readings(type: Int, coroutineContext: CoroutineContext): Flow<FloatArray> {
    // A device without the sensor gets a flow that completes at once, with no readings.
    val sensor = getDefaultSensor(type) ?: return emptyFlow()
    return callbackFlow {
        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                // The platform can reuse the event's values array for later events, so it is
                // copied; trySend drops a reading the full channel cannot take rather than block.
                trySend(event.values.copyOf())
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
        }
        registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI)
        awaitClose { unregisterListener(listener) }
    }.flowOn(coroutineContext)
}
