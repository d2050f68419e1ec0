/*
 * Turns the image reader's callback into a flow of frames, keeping only what the collector can
 * take at that moment.
 */
package com.welrora.vision.internal.datasource

import android.media.Image
import android.media.ImageReader
import android.os.Handler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

/**
 * Frames from the camera's image reader; a frame that arrives while the collector is still busy
 * is closed and dropped.
 */
internal class ImageReaderDataSource(
    private val imageReader: ImageReader,
    private val handler: Handler,
    private val coroutineContext: CoroutineContext
) : ImageDataSource {
    override fun images(): Flow<Image> = callbackFlow {
        // acquireLatestImage skips older queued frames. Because the buffer is a rendezvous
        // channel, trySend fails unless the collector is waiting, and the unsent image is then
        // closed.
        imageReader.setOnImageAvailableListener({ reader ->
            reader.acquireLatestImage()?.let { image ->
                if (trySend(image).isFailure) image.close()
            }
        }, handler)
        // The listener is removed when collection ends, so the reader stops sending frames into
        // the closed channel.
        awaitClose { imageReader.setOnImageAvailableListener(null, null) }
    }.buffer(Channel.RENDEZVOUS).flowOn(coroutineContext)
}
