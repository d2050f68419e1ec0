package com.welrora.core.internal

import java.security.MessageDigest

/**
 * Lower-case hex, two digits per byte.
 */
fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }

/**
 * The SHA-256 digest as lower-case hex.
 */
fun ByteArray.sha256(): String = MessageDigest.getInstance("SHA-256").digest(this).toHex()
