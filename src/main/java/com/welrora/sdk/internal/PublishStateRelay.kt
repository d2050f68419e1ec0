package com.welrora.sdk.internal

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Publishes each accepted value to the collectors present at that moment; nothing is replayed, so
 * a value accepted while no one collects is dropped.
 */
class PublishStateRelay<T> : StateRelay<T> {

    private val values = MutableSharedFlow<T>(extraBufferCapacity = Int.MAX_VALUE)

    override fun accept(value: T) {
        values.tryEmit(value)
    }

    /**
     * What a product flow reports about its presentation.
     */
    sealed interface AnalyticsEvent {
        object FlowPresented : AnalyticsEvent
        data class FlowCompleted(val result: Any) : AnalyticsEvent
        data class FlowFailed(val error: Throwable) : AnalyticsEvent
    }
}
