/*
 * Wraps a byte array so that equality, hashing and toString go by the array's contents, making two
 * bodies with identical bytes equal. empty is a single shared zero-length instance.
 */
package com.welrora.sdk.internal

internal class RequestBody(val content: ByteArray){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestBody) return false
        if (!content.contentEquals(other.content)) return false
        return true
    }

    override fun hashCode(): Int {
        return content.contentHashCode()
    }

    override fun toString(): String {
        return "ContentBody(content=${content.contentToString()})"
    }

    companion object {
        val empty = RequestBody(byteArrayOf())
    }
}
