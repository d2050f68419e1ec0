/*
 * Builds mutable HTTP header maps: Accept for JSON or PDF, and Content-Type for JPEG or multipart.
 */
package com.welrora.sdk.internal

fun acceptHeaders(type: String): MutableMap<String, String> {
    return mutableMapOf(
        "Accept" to type
    )
}

fun jsonHeaders() = acceptHeaders("application/json")
fun pdfHeaders() = acceptHeaders("application/pdf")
fun imageHeaders() = mutableMapOf("Content-Type" to "image/jpeg")
fun multipartHeaders() = mutableMapOf("Content-Type" to "multipart/form-data")

/**
 * Because apply returns the same map, this adds Content-Disposition in place and can be chained.
 */
fun MutableMap<String, String>.withContentDisposition(fileName: String) = apply {
    this["Content-Disposition"] = "filename=${fileName}"
}
