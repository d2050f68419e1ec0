/*
 * Both submit overloads end in send. It runs on the IO dispatcher, builds the URL with an encoded
 * query and opens one HttpURLConnection per call. It writes the body for POST only and maps the
 * status, headers and body into a NetworkResponse. Multipart requests first get their body
 * assembled with a fresh boundary and are always posted. All HTTPS calls of one instance share the
 * SSL context.
 */
package com.welrora.sdk.internal

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.UUID
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [ProductRequestService] that sends each request to [baseUrl] + its path over HTTP(S). A
 * response of any status is a success; only transport failures come back as failures.
 */
internal class ServiceFactory3(private val baseUrl: String) : ProductRequestService {

    /**
     * Built on the first HTTPS call; plain HTTP calls never create it.
     */
    private val sslTrustContext by lazy { SslTrustContext(baseUrl) }

    override suspend fun submit(request: NetworkRequests.Default): Result<NetworkResponse> =
        send(request.path, request.parameters, request.method.name, request.headers, request.body.content)

    override suspend fun submit(request: NetworkRequests.Multipart): Result<NetworkResponse> {
        val boundary = UUID.randomUUID().toString()
        val body = buildMultipartBody(boundary, request.body)
        // Map plus puts this pair last, so it replaces any Content-Type the request headers
        // carried.
        val headers = request.headers + ("Content-Type" to "multipart/form-data; boundary=$boundary")
        return send(request.path, request.parameters, "POST", headers, body)
    }

    private suspend fun send(
        path: String,
        parameters: List<Pair<String, String>>,
        method: String,
        headers: Map<String, String>,
        body: ByteArray,
    ): Result<NetworkResponse> = withContext(Dispatchers.IO) {
        runCatching {
            // Form encoding example: [("a", "1 2"), ("b", "x&y")] becomes a=1+2&b=x%26y.
            val query = parameters.joinToString("&") { (key, value) ->
                "${URLEncoder.encode(key, "UTF-8")}=${URLEncoder.encode(value, "UTF-8")}"
            }
            // trimEnd removes every trailing slash of baseUrl, so a base ending in / and a path
            // starting with / join with a single slash. An empty query adds no question mark.
            val url = URL(baseUrl.trimEnd('/') + path + if (query.isEmpty()) "" else "?$query")
            val connection = url.openConnection() as HttpURLConnection
            if (connection is HttpsURLConnection) {
                connection.sslSocketFactory = sslTrustContext.sslContext.socketFactory
            }
            try {
                connection.requestMethod = method
                headers.forEach { (key, value) -> connection.setRequestProperty(key, value) }
                if (method == "POST") {
                    connection.doOutput = true
                    connection.outputStream.use { it.write(body) }
                }
                val status = connection.responseCode
                // A status of 400 or above reads errorStream, which may be null; a null stream
                // yields an empty body.
                val stream = if (status < 400) connection.inputStream else connection.errorStream
                val content = stream?.use { it.readBytes() } ?: byteArrayOf()
                // Header fields with a null key, which HttpURLConnection uses for the status line,
                // are dropped, and repeated values are joined with commas.
                NetworkResponse(
                    statusCode = status,
                    headers = connection.headerFields
                        .filterKeys { it != null }
                        .mapValues { it.value.joinToString(",") },
                    body = RequestBody(content),
                )
            } finally {
                connection.disconnect()
            }
        }
    }

    private fun buildMultipartBody(boundary: String, parts: List<NetworkRequests.Multipart.BodyPart>): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        parts.forEach { part ->
            out.write("--$boundary\r\n".toByteArray())
            val headers = mapOf("Content-Disposition" to "form-data; name=\"${part.key}\"") + part.headers
            // A Content-Disposition value starting with filename= gets the field name put before
            // it. For example, key file and filename="a.jpg" give form-data; name="file";
            // filename="a.jpg". Other values are written as given.
            headers.forEach { (key, value) ->
                val line = if (key == "Content-Disposition" && value.startsWith("filename=")) {
                    "form-data; name=\"${part.key}\"; $value"
                } else {
                    value
                }
                out.write("$key: $line\r\n".toByteArray())
            }
            out.write("\r\n".toByteArray())
            out.write(part.value.content)
            out.write("\r\n".toByteArray())
        }
        out.write("--$boundary--\r\n".toByteArray())
        return out.toByteArray()
    }
}
