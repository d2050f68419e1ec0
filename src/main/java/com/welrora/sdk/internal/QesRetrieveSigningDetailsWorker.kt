/*
 * Gathers everything the signing consent screen needs. It first fetches the signature's details,
 * then downloads each document to sign and then each legal document, one at a time. It returns the
 * details with the local paths of the downloaded files alongside the documents' ids and names. The
 * first failure at any stage ends execute() with that failure, and no later download is tried.
 */
package com.welrora.sdk.internal

/**
 * Reads the signature's details and downloads every document to sign and every legal document,
 * so the consent screen can show them from local files.
 */
internal class QesRetrieveSigningDetailsWorker(
    private val signatureRepository: SignatureRepository,
    private val downloadSignDocumentWorker: QesDownloadSignDocumentWorker,
    private val legalDocumentDownloader: LegalDocumentDownloader,
) : SignatureDetailsSource {

    override suspend fun execute(input: SignatureDetailsSource.Input): Result<SignatureDetailsSource.Output> {
        val details = signatureRepository.fetchSignatureDetails(input)
            .getOrElse { return Result.failure(it) }.signatureDetails
        // getOrElse's return leaves execute() itself, because map's lambda is inlined, so a failed
        // download gives no partial Output.
        val signDocuments = details.signDocuments.map { document ->
            val path = downloadSignDocumentWorker.downloadDocumentToSign(
                QesDownloadSignDocumentWorker.SigningRequest(input.signatureId, document.id, document.fileName)
            ).getOrElse { return Result.failure(it) }.fileName
            SignatureDetailsSource.Output.SignatureDetails.SignDocument(document.id, document.fileName, path)
        }
        // Legal documents are saved under their display name plus ".pdf", so "Terms" becomes
        // "Terms.pdf". This loop runs only after every sign document has downloaded.
        val legalDocuments = details.legalDocuments.map { document ->
            val path = legalDocumentDownloader.downloadLegalDocument(
                LegalDocumentDownloader.DownloadInput(document.url, "${document.displayName}.pdf")
            ).getOrElse { return Result.failure(it) }.path
            SignatureDetailsSource.Output.SignatureDetails.LegalDocument(
                document.id, document.displayName, path, document.url, document.version,
            )
        }
        return Result.success(
            SignatureDetailsSource.Output(
                SignatureDetailsSource.Output.SignatureDetails(details.maskedPhoneNumber, signDocuments, legalDocuments)
            )
        )
    }
}
