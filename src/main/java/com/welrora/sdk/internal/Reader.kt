package com.welrora.sdk.internal

import android.content.res.AssetManager
import java.io.InputStream

/**
 * Opens the files the SDK ships among the app's assets.
 */
internal class Reader private constructor(private val assets: AssetManager) {

    fun open(fileName: String): InputStream = assets.open(fileName)

    /**
     * The document step's switches; the app configures neither, so both are off. [orcaPrimary]
     * ends the step after the document details, [orcaSecondary] after the nationality.
     */
    val orcaPrimary: Boolean = false
    val orcaSecondary: Boolean = false

    companion object {
        fun fromAssets(assets: AssetManager): Reader = Reader(assets)
    }
}
