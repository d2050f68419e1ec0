package com.welrora.sdk.internal

/**
 * Writes downloaded bytes into the SDK's folder and returns the written file's path.
 */
interface Backoff {
    suspend fun writeFile(fileName: String, bytes: ByteArray): String
}
