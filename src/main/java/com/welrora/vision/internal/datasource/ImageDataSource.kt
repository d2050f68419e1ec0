package com.welrora.vision.internal.datasource

import android.media.Image
import kotlinx.coroutines.flow.Flow

/**
 * The camera's frames as they arrive; each image is closed by the one who collects it.
 */
interface ImageDataSource {
    fun images(): Flow<Image>
}
