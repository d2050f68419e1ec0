/*
 * Sealed interface whose only shown variant, Value, carries an access code string.
 */
package com.welrora.orca.qes

sealed interface AccessCodeSource {
    data class Value(
        val accessCode: String,
    ) : AccessCodeSource
}
