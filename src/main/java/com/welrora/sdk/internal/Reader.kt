package com.welrora.sdk.internal

import android.content.res.AssetManager

/**
 * Reads the files packaged in the app's assets.
 */
internal class Reader private constructor(private val assets: AssetManager) {

    companion object {
        fun fromAssets(assets: AssetManager): Reader = Reader(assets)
    }
}
