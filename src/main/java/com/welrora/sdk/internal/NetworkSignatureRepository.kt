/*
 * Fetches one signature's details with a GET and decodes the JSON body by hand with org.json into
 * SignatureRepository.Output.
 */
package com.welrora.sdk.internal

import org.json.JSONException
import org.json.JSONObject

/**
 * Reads the signature's details: masked phone number, documents to sign and legal documents.
 */
internal class NetworkSignatureRepository(
    private val networkService: ProductRequestService,
) : SignatureRepository {

    override suspend fun fetchSignatureDetails(input: SignatureDetailsSource.Input): Result<SignatureRepository.Output> {
        // A transport failure returns at once, mapped by toWorkerError.
        val response = networkService.submit(
            NetworkRequests.Default(
                alias = "get_signature_details",
                path = "/v1/onboarding/signatures/${input.signatureId}",
                headers = jsonHeaders(),
                method = NetworkRequests.HttpMethod.GET,
            )
        ).getOrElse { return Result.failure(it.toWorkerError()) }
        // An unsuccessful status fails before any parsing, so only successful answers are decoded.
        if (!response.isSuccessful) return Result.failure(response.toWorkerFailure("NetworkQesGetSignatureDetailsWorker"))
        // Every field is read with a strict getter. A missing key, or a value that can't be read
        // as the requested type, throws JSONException, and the whole call becomes the
        // cannotDecodeResponse failure. No partial details are returned.
        return try {
            val json = JSONObject(response.contentString)
            val documents = json.getJSONArray("documentsToSign")
            val legal = json.getJSONArray("legalDocuments")
            Result.success(
                SignatureRepository.Output(
                    SignatureRepository.Output.SignatureDetails(
                        maskedPhoneNumber = json.getString("maskedPhoneNumber"),
                        signDocuments = (0 until documents.length()).map { documents.getJSONObject(it) }.map {
                            // Each entry of documentsToSign becomes one SignDocumentDetails, in
                            // array order. An empty array gives an empty list.
                            SignatureRepository.Output.SignatureDetails.SignDocumentDetails(it.getString("id"), it.getString("fileName"))
                        }.toMutableList(),
                        legalDocuments = (0 until legal.length()).map { legal.getJSONObject(it) }.map {
                            // version must be readable as an int; for example, "version": 3 gives
                            // 3.
                            SignatureRepository.Output.SignatureDetails.LegalDocumentDetails(
                                it.getString("id"), it.getString("displayName"), it.getInt("version"), it.getString("url"),
                            )
                        }.toMutableList(),
                    )
                )
            )
        } catch (_: JSONException) {
            // Only JSONException is caught here. Other exceptions propagate to the caller.
            Result.failure(QesError2.WorkerError.QesErrorMessage("NetworkQesGetSignatureDetailsWorker.cannotDecodeResponse"))
        }
    }
}
