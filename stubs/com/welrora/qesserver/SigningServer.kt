// Stands in for the remote QES signing server: a local HTTP server on 127.0.0.1 that validates
// access codes, keeps each signature's status, serves the documents and checks the SMS code.
package com.welrora.qesserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.UUID

/**
 * Signing server for the given access codes (one signature each). Every signature asks the user
 * to sign [documents]; [legalDocuments] are the terms accepted with them. An SMS code allows
 * [maxAttempts] wrong entries and [maxResends] resends. Each SMS code is also written to [phone],
 * the file a run reads it from as the user's phone.
 */
class SigningServer(
    accessCodes: List<String>,
    private val documents: List<File>,
    private val legalDocuments: List<File>,
    private val maxAttempts: Int = 3,
    private val maxResends: Int = 3,
    private val phone: File? = null,
) {
    /**
     * State of one access code's signature. Status moves pending, selfie_required (start),
     * user_consent_required (selfie), confirmation_required (authorize), then signed or rejected
     * (confirm). Each step first checks the current status and answers 409 otherwise. statusToken
     * opens only the status call; onboardingToken opens the signatures calls.
     */
    private class Signature(val id: String) {
        val statusToken = UUID.randomUUID().toString()
        val onboardingToken = UUID.randomUUID().toString()
        var status = "pending"
        var phone = ""
        var otp: String? = null
        var attempts = 0
        var resends = 0
    }

    /**
     * Keyed by access code; a code listed twice keeps the later Signature. Each Signature gets a
     * random id, which the URLs carry and authorised looks up by scanning the values.
     */
    private val signatures = accessCodes.associateWith { Signature(UUID.randomUUID().toString()) }
    private val random = SecureRandom()
    private var server: HttpServer? = null

    /** The SMS messages sent so far, newest last ("<phone>: <code>"). */
    val sentSms = mutableListOf<String>()

    /** Starts on a free port of 127.0.0.1 and returns the base URL the app is pointed at. */
    @Synchronized
    fun start(port: Int = 0): String {
        // Port 0 lets the system pick a free port, which the returned URL reads back from the
        // bound address; a backlog of 0 takes the system default.
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/v1/onboarding/") { exchange ->
            val (code, body, type) = try {
                // The lambda's this is the SigningServer, so requests take the same lock as start
                // and never interleave their changes to a Signature.
                synchronized(this) { route(exchange) }
            } catch (e: Exception) {
                // Any exception from routing (a missing JSON field, an unparsable body, an
                // unreadable file) becomes a 400 carrying its message, so every exchange still
                // gets an answer.
                Triple(400, json("error" to (e.message ?: "bad request")), JSON)
            }
            println("${exchange.requestMethod} ${exchange.requestURI.path} $code")
            exchange.responseHeaders.add("Content-Type", type)
            // For HttpServer, -1 means no body, while 0 would mean a chunked body of unknown
            // length; a positive size sets Content-Length.
            exchange.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
            if (body.isNotEmpty()) exchange.responseBody.use { it.write(body) }
            exchange.close()
        }
        http.start()
        server = http
        return "http://127.0.0.1:${http.address.port}"
    }

    /**
     * stop(0) closes at once without waiting for exchanges in progress; start may be called again
     * afterwards.
     */
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun route(exchange: HttpExchange): Triple<Int, ByteArray, String> {
        val method = exchange.requestMethod
        // E.g. "/v1/onboarding/signatures/abc/start" gives ["signatures", "abc", "start"]; a
        // trailing slash adds an empty part, which no branch matches, so it ends as 404.
        val parts = exchange.requestURI.path.removePrefix("/v1/onboarding/").split("/")
        // The body is read before routing on every request, whether or not the route uses it.
        val body = exchange.requestBody.readBytes()
        // validate and the legal documents need no bearer token; every other route does.
        if (method == "POST" && parts == listOf("validate")) return validate(exchange, body)
        if (method == "GET" && parts.size == 2 && parts[0] == "legalDocuments") {
            // A non-numeric index becomes -1, so it answers 404 just like an index past the end.
            val file = legalDocuments.getOrNull(parts[1].toIntOrNull() ?: -1) ?: return notFound()
            return Triple(200, file.readBytes(), PDF)
        }
        if (method == "GET" && parts.size == 3 && parts[0] == "status" && parts[1] == "signature") {
            // An unknown id and a wrong token both give null, so both answer 401.
            val signature = authorised(exchange, parts[2], status = true) ?: return unauthorised()
            return ok(json("status" to signature.status))
        }
        if (parts.size < 2 || parts[0] != "signatures") return notFound()
        // Document downloads, details and every POST step need the Onboarding token, never the
        // Status one.
        val signature = authorised(exchange, parts[1], status = false) ?: return unauthorised()
        return when {
            method == "GET" && parts.size == 2 -> details(signature)
            method == "GET" && parts.size == 4 && parts[2] == "documentsToSign" -> {
                val file = documents.getOrNull(parts[3].toIntOrNull() ?: -1) ?: return notFound()
                Triple(200, file.readBytes(), PDF)
            }
            method == "POST" && parts.size == 3 -> when (parts[2]) {
                "start" -> start(signature, JSONObject(String(body)))
                "selfie" -> selfie(signature, body)
                "authorize" -> authorize(signature, JSONObject(String(body)))
                "confirm" -> confirm(signature, JSONObject(String(body)))
                "resendOtp" -> resend(signature)
                else -> notFound()
            }
            else -> notFound()
        }
    }

    private fun validate(exchange: HttpExchange, body: ByteArray): Triple<Int, ByteArray, String> {
        val code = JSONObject(String(body)).getString("validationCode")
        // The code must arrive twice, as the body's validationCode and the apikey header. A
        // mismatch gives 401 before an unknown code could give 404.
        if (exchange.requestHeaders.getFirst("apikey") != code) return unauthorised()
        val signature = signatures[code] ?: return notFound()
        val tokens = JSONArray()
            .put(JSONObject().put("accessTokenType", "Status").put("value", signature.statusToken))
            .put(JSONObject().put("accessTokenType", "Onboarding").put("value", signature.onboardingToken))
        return ok(JSONObject().put("accessTokens", tokens).put("signatureId", signature.id).toString().toByteArray())
    }

    private fun authorised(exchange: HttpExchange, id: String, status: Boolean): Signature? {
        val signature = signatures.values.firstOrNull { it.id == id } ?: return null
        val token = if (status) signature.statusToken else signature.onboardingToken
        return signature.takeIf { exchange.requestHeaders.getFirst("Authorization") == "Bearer $token" }
    }

    private fun start(signature: Signature, body: JSONObject): Triple<Int, ByteArray, String> {
        if (signature.status != "pending") return conflict(signature)
        // Read only so that a body without deviceMetaData throws and answers 400 while the status
        // stays pending.
        body.getJSONObject("deviceMetaData")
        signature.phone = body.getString("mobilePhoneNumber")
        signature.status = "selfie_required"
        return ok(json("status" to signature.status))
    }

    private fun selfie(signature: Signature, body: ByteArray): Triple<Int, ByteArray, String> {
        if (signature.status != "selfie_required") return conflict(signature)
        // An empty upload answers 422 and leaves the status at selfie_required, so the selfie can
        // be sent again.
        if (body.isEmpty()) return Triple(422, json("error" to "selfie missing"), JSON)
        signature.status = "user_consent_required"
        return ok(json("status" to signature.status))
    }

    private fun details(signature: Signature): Triple<Int, ByteArray, String> {
        val signDocuments = JSONArray()
        documents.forEachIndexed { i, file ->
            signDocuments.put(JSONObject().put("id", "$i").put("fileName", file.name))
        }
        val legal = JSONArray()
        legalDocuments.forEachIndexed { i, file ->
            legal.put(
                JSONObject().put("id", "$i").put("displayName", file.nameWithoutExtension)
                    .put("version", 1).put("url", "/v1/onboarding/legalDocuments/$i")
            )
        }
        return ok(
            JSONObject().put("maskedPhoneNumber", masked(signature.phone))
                .put("documentsToSign", signDocuments).put("legalDocuments", legal).toString().toByteArray()
        )
    }

    /** Every document must be authorised with the SHA-256 of its bytes and every legal document accepted. */
    private fun authorize(signature: Signature, body: JSONObject): Triple<Int, ByteArray, String> {
        if (signature.status != "user_consent_required") return conflict(signature)
        // Hashes are keyed by document id; if an id is repeated, its later hash wins.
        val hashes = body.getJSONArray("documents").let { array ->
            (0 until array.length()).associate { array.getJSONObject(it).let { d -> d.getString("id") to d.getString("hash") } }
        }
        val accepted = body.getJSONArray("legalDocuments").let { array ->
            (0 until array.length()).map { array.getJSONObject(it).getString("id") }.toSet()
        }
        // Needs exactly one hash per document, keyed by its index as a string, compared with the
        // lowercase hex digest in any case. With two documents, ids "0" and "1" pass, and an extra
        // "2" makes the size 3 and fails.
        val hashesMatch = hashes.size == documents.size &&
            documents.indices.all { hashes["$it"].equals(sha256(documents[it].readBytes()), ignoreCase = true) }
        // The accepted ids must equal every legal index, no more and no fewer. A failure answers
        // 422 and keeps user_consent_required, so authorize can be retried.
        if (!hashesMatch || accepted != legalDocuments.indices.map { "$it" }.toSet()) {
            return Triple(422, json("error" to "documents not authorised"), JSON)
        }
        signature.status = "confirmation_required"
        // The first SMS goes out only on entering confirmation_required.
        sendSms(signature)
        return ok(json("status" to signature.status))
    }

    private fun confirm(signature: Signature, body: JSONObject): Triple<Int, ByteArray, String> {
        if (signature.status != "confirmation_required") return conflict(signature)
        if (body.getString("otp") == signature.otp) {
            signature.status = "signed"
            // Cleared once signed, so no code matches afterwards; the changed status already stops
            // confirm with 409.
            signature.otp = null
            return ok(json("status" to signature.status))
        }
        // Wrong entries count across resends and never reset. With maxAttempts 3:
        // remainingAttempts 2, then 1, then 429 and rejected, after which confirm and resend both
        // answer 409.
        signature.attempts++
        if (signature.attempts >= maxAttempts) {
            signature.status = "rejected"
            return Triple(429, json("error" to "too many attempts"), JSON)
        }
        return Triple(422, JSONObject().put("remainingAttempts", maxAttempts - signature.attempts).toString().toByteArray(), JSON)
    }

    private fun resend(signature: Signature): Triple<Int, ByteArray, String> {
        if (signature.status != "confirmation_required") return conflict(signature)
        // resends never reset: with maxResends 3, the fourth call answers 429 and the current code
        // stays valid.
        if (signature.resends >= maxResends) return Triple(429, json("error" to "too many resends"), JSON)
        signature.resends++
        sendSms(signature)
        return ok(json("status" to signature.status))
    }

    private fun sendSms(signature: Signature) {
        // Six digits, zero-padded: 42 gives "000042".
        signature.otp = "%06d".format(random.nextInt(1_000_000))
        val sms = "${signature.phone}: ${signature.otp}"
        sentSms += sms
        // writeText overwrites the file, so it holds only the newest code, while sentSms keeps
        // every message.
        phone?.writeText(signature.otp!!)
        println("SMS to $sms")
    }

    /**
     * Masks each digit outside the last three characters and keeps other characters: "+421 900 123
     * 456" gives "+*** *** *** 456". Before start, the phone is "" and stays "".
     */
    private fun masked(phone: String) = phone.mapIndexed { i, c -> if (i < phone.length - 3 && c.isDigit()) '*' else c }.joinToString("")

    /**
     * Two lowercase hex digits per byte, matching the case-insensitive compare in authorize.
     */
    private fun sha256(bytes: ByteArray) =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    private fun json(pair: Pair<String, Any>) = JSONObject().put(pair.first, pair.second).toString().toByteArray()
    private fun ok(body: ByteArray) = Triple(200, body, JSON)
    private fun notFound() = Triple(404, json("error" to "not found"), JSON)
    private fun unauthorised() = Triple(401, json("error" to "unauthorised"), JSON)
    /**
     * The 409 body tells the client which status the signature is actually in.
     */
    private fun conflict(signature: Signature) = Triple(409, json("status" to signature.status), JSON)

    companion object {
        private const val JSON = "application/json"
        private const val PDF = "application/pdf"

        /**
         * Runs the server alone: --port N --code CODE (repeatable) --document FILE (repeatable)
         * --legal FILE (repeatable) --sms FILE (each SMS code is written there). Prints the base
         * URL; point the app at it with -Dwelrora.networking.sandbox.baseUrl=<url> (or .production.).
         */
        @JvmStatic
        fun main(args: Array<String>) {
            // Arguments are paired in order and a trailing unpaired one is dropped: "--code A
            // --port" keeps only --code A. Unknown keys are ignored.
            val values = args.toList().chunked(2).filter { it.size == 2 }
            fun all(key: String) = values.filter { it[0] == key }.map { it[1] }
            val server = SigningServer(
                all("--code"), all("--document").map(::File), all("--legal").map(::File),
                phone = all("--sms").firstOrNull()?.let(::File),
            )
            // Without --port, start picks a free port; a non-numeric --port ends main with
            // NumberFormatException.
            println(server.start(all("--port").firstOrNull()?.toInt() ?: 0))
        }
    }
}
