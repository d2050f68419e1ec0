/*
 * Collects gyroscope and accelerometer readings together in a coroutine on the given context and
 * keeps isSteady up to date from them. start launches the collection once, stop cancels it, and
 * start may then launch it again.
 */
package com.welrora.vision.internal.datasource

import com.welrora.vision.internal.datasource.sensor.AccelerometerFlow
import com.welrora.vision.internal.datasource.sensor.GyroscopeFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs

/**
 * Whether the device is held still: the rotation rate and the change of acceleration between two
 * readings both stay under their limits. Steady until the sensors say otherwise.
 */
class SteadyDataSource(
    private val coroutineContext: CoroutineContext,
    private val gyroscope: GyroscopeFlow,
    private val accelerometer: AccelerometerFlow
) {
    @Volatile
    var isSteady: Boolean = true
        private set

    private var job: Job? = null
    private var lastAcceleration: FloatArray? = null

    fun start() {
        if (job != null) return
        // combine emits nothing until both flows have a value, so each starts with a zero reading;
        // with no gyroscope those zeros keep the rotation check passing.
        job = combine(
            gyroscope.values().onStart { emit(FloatArray(3)) },
            accelerometer.values().onStart { emit(FloatArray(3)) }
        ) { rotation, acceleration ->
            val previous = lastAcceleration ?: acceleration
            lastAcceleration = acceleration
            // Rotation (0.1, 0.6, 0) fails, as 0.6 ≥ 0.5; acceleration going from (0, 9.8, 0) to
            // (0, 11.5, 0) fails, as its change of 1.7 ≥ 1.5.
            rotation.all { abs(it) < MAX_ROTATION } &&
                acceleration.indices.all { abs(acceleration[it] - previous[it]) < MAX_ACCELERATION_CHANGE }
        }.onEach { isSteady = it }.launchIn(CoroutineScope(coroutineContext))
    }

    fun stop() {
        job?.cancel()
        job = null
    }

    private companion object {
        const val MAX_ROTATION = 0.5f
        const val MAX_ACCELERATION_CHANGE = 1.5f
    }
}
