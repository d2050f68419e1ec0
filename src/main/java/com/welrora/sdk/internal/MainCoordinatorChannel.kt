/*
 * Wraps the channel that createCoordinatorActor builds for the given coordinator and forwards
 * every SendChannel member to it. This lets the class be injected as an EventChannel while keeping
 * full channel behaviour. The inner channel is created once, at construction, from the passed
 * scope. Closing this wrapper closes that channel.
 */
package com.welrora.sdk.internal

import kotlin.DeprecationLevel
import kotlin.ReplaceWith
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.selects.SelectClause2

/**
 * A [SendChannel] of [Marker]s that passes every call on to the channel created for [coordinator]
 *
 * @param coordinator is the coordinator the underlying channel is created for
 */
internal class MainCoordinatorChannel(
    scope: CoroutineScope,
    coordinator: KycFlowNavigator
) : EventChannel, SendChannel<Marker> {
    private val channel: SendChannel<Marker> = createCoordinatorActor(scope, coordinator)

    override val onSend: SelectClause2<Marker, SendChannel<Marker>>
        get() = channel.onSend

    override val isClosedForSend: Boolean
        get() = channel.isClosedForSend

    override fun close(cause: Throwable?): Boolean = channel.close(cause)

    override fun invokeOnClose(handler: (cause: Throwable?) -> Unit) = channel.invokeOnClose(handler)

    @Suppress("DEPRECATION_ERROR")
    @Deprecated(
        level = DeprecationLevel.ERROR,
        message = "Deprecated in the favour of 'trySend' method",
        replaceWith = ReplaceWith("trySend(element).isSuccess")
    )
    /**
     * The library marks offer as deprecated at error level, so suppressing DEPRECATION_ERROR is
     * required to override and forward it. New callers should use trySend.
     */
    override fun offer(element: Marker): Boolean = channel.offer(element)

    override suspend fun send(element: Marker) = channel.send(element)

    override fun trySend(element: Marker): ChannelResult<Unit> = channel.trySend(element)
}
