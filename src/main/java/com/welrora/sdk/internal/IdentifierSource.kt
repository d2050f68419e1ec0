/*
 * Contract for anything exposing one read-only string identifier.
 */
package com.welrora.sdk.internal

interface IdentifierSource {
    val identifier: String
}
