/*
 * Binds each signing interface to a network worker built on the one injected
 * ProductRequestService. Workers that move a signature (start, selfie upload, user authorization
 * and OTP confirmation) also get Cache, which polls status through SignatureStatusFetcher. The two
 * document downloaders get Backoff instead. No binding is scoped, so every injection builds new
 * workers, including a new poller for each Cache request.
 */
package com.welrora.sdk.internal

import dagger.Module
import dagger.Provides

/**
 * The signing flow's workers, each talking to the signing server through the network service it
 * is given; the steps that move the signature wait for its new status through [Cache].
 */
@Module
internal class CredentialModule {

    @Provides
    fun provideRemoteConfig(networkService: ProductRequestService): AccessCodeValidator =
        NetworkValidateAccessCodeWorker(networkService)

    @Provides
    fun createSignatureStatusService(networkService: ProductRequestService): SignatureStatusService =
        SignatureStatusFetcher(networkService)

    /**
     * Cache is a StatusPollingWorker reading through the status service bound just above.
     */
    @Provides
    fun provideCache(signatureStatusService: SignatureStatusService): Cache =
        StatusPollingWorker(signatureStatusService)

    @Provides
    fun provideInputHandler(networkService: ProductRequestService): InputHandler =
        NetworkStartSignatureWorker(networkService)

    /**
     * The submitter pairs the network start call with the cache, so a start request goes through
     * both.
     */
    @Provides
    fun provideSignatureSubmitter(inputHandler: InputHandler, cache: Cache): SignatureSubmitter =
        StartSignatureWorker(inputHandler, cache)

    @Provides
    fun provideCoordinator(networkService: ProductRequestService, cache: Cache): Coordinator =
        NetworkUploadSelfieWorker(networkService, cache)

    @Provides
    fun provideSignatureRepository(networkService: ProductRequestService): SignatureRepository =
        NetworkSignatureRepository(networkService)

    /**
     * The document download receives the injected Backoff as well as the network service.
     */
    @Provides
    fun createCredentialClient(networkService: ProductRequestService, backoff: Backoff): QesDownloadSignDocumentWorker =
        NetworkQesDownloadSignDocumentWorker(networkService, backoff)

    @Provides
    fun provideProductRequestHandler(requestService: ProductRequestService, backoff: Backoff): LegalDocumentDownloader =
        NetworkQesLegalDocumentDownloader(requestService, backoff)

    /**
     * The signing details source combines the repository with the signed document downloader and
     * the legal document downloader. Here these arrive under the names signatureSession and
     * signatureSettings.
     */
    @Provides
    fun provideSignatureDetailsSource(
        signatureRepository: SignatureRepository,
        signatureSession: QesDownloadSignDocumentWorker,
        signatureSettings: LegalDocumentDownloader,
    ): SignatureDetailsSource = QesRetrieveSigningDetailsWorker(signatureRepository, signatureSession, signatureSettings)

    @Provides
    fun provideDocumentSigner(networkService: ProductRequestService, cache: Cache): DocumentSigner =
        NetworkUserAuthorizationWorker(networkService, cache)

    /**
     * The confirmation worker is constructed inline, so no other binding can receive it.
     * ConfirmationWithPollingWorker wraps it together with the cache.
     */
    @Provides
    fun provideOtpVerifier(productRequestService: ProductRequestService, cache: Cache): OtpVerifier =
        ConfirmationWithPollingWorker(NetworkUserConfirmationWorker(productRequestService), cache)

    @Provides
    fun provideCredentialResult(networkService: ProductRequestService): SignatureService =
        NetworkResendOtpWorker(networkService)
}
