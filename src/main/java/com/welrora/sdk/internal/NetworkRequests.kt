/*
 * Describes outgoing HTTP requests as a closed set of two shapes that share an alias. One is a
 * plain request with a method and a single body, and the other is multipart.
 */
package com.welrora.sdk.internal

internal sealed interface NetworkRequests {

    val alias: String

    enum class HttpMethod { GET, POST }

    data class Default(
        override val alias: String,
        val path: String,
        val headers: Map<String, String> = emptyMap(),
        val parameters: List<Pair<String, String>> = emptyList(),
        val method: HttpMethod,
        val body: RequestBody = RequestBody.empty
    ) : NetworkRequests

    /**
     * Multipart carries no method and has no default headers, so callers must always supply
     * headers.
     */
    data class Multipart(
        override val alias: String,
        val path: String,
        val headers: Map<String, String>,
        val parameters: List<Pair<String, String>> = emptyList(),
        val body: List<BodyPart>
    ) : NetworkRequests {

        data class BodyPart(
            val key: String,
            val value: RequestBody,
            val headers: Map<String, String>
        )
    }
}
