package com.welrora.sdk.internal

import org.json.JSONException
import org.json.JSONObject

/*
 * Maps input and output data received, respectively, by or sent out to
 * the ValidateAccessCode service
 */

/**
 * Parse a [ValidateAccessCodeResponse] into a signature token.
 *
 * @param signToken The response holding the access tokens and the signature id.
 */
@Throws(JSONException::class)
fun toSignToken(signToken: ValidateAccessCodeResponse) = buildSignToken(signToken)

@Throws(JSONException::class)
private fun buildSignToken(signToken: ValidateAccessCodeResponse): SignatureToken {
    // Both the Status and Onboarding tokens are required, and a missing one throws JSONException.
    val statusToken =
        signToken.accessTokens["Status"] ?: throw JSONException("The access token with Status type must be present!")
    val onboaringToken =
        signToken.accessTokens["Onboarding"] ?: throw JSONException("The access token with Onboaring type must be present!")

    return SignatureToken(
        onboardingToken = onboaringToken,
        statusToken = statusToken,
        signatureId = signToken.signatureId
    )
}

/**
 * Parse a signature response into an object representation.
 *
 * @param json Validate access code response in JSON format
 */
@Throws(JSONException::class)
fun parseSignatureResponse(json: String) = parseSignatureResponseBody(json)

/**
 * Parse a ValidateAccessCodeRequest object to a JSON representation.
 *
 * @param request Validate access code request.
 */
internal fun toValidationJson(request: ValidateAccessCodeRequest) = buildValidationJson(request)

private fun buildValidationJson(request: ValidateAccessCodeRequest): JSONObject {
    return JSONObject()
        .put("validationCode", request.validationCode)
}

@Throws(JSONException::class)
private fun parseSignatureResponseBody(json: String): ValidateAccessCodeResponse {
    // Throws JSONException on malformed input or when accessTokens, accessTokenType, value or
    // signatureId is missing.
    val jsonObject = JSONObject(json)
    val tokens = jsonObject.getJSONArray("accessTokens")
    // Indices run from 0 to length minus 1, and an empty array gives an empty token map.
    val accessTokens = 0 until tokens.length()
    // toMap keeps the last value for a repeated accessTokenType. For example, Status→a followed by
    // Status→b gives Status→b.
    val accessTokensParsed = accessTokens
        .map { tokens.getJSONObject(it) }
        .map { it.getString("accessTokenType") to it.getString("value") }
        .toMap()
    val signatureId = jsonObject.getString("signatureId")
    return ValidateAccessCodeResponse(
        accessTokens = accessTokensParsed,
        signatureId = signatureId
    )
}
