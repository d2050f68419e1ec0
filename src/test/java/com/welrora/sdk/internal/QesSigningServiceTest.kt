package com.welrora.sdk.internal

import android.graphics.Bitmap
import com.welrora.core.location.Coordinate
import com.welrora.qesserver.SigningServer
import com.welrora.sdk.internal.AccessCodeValidator.ValidateAccessCodeInput
import com.welrora.sdk.internal.AccessCodeValidator.ValidateAccessCodeResult
import com.welrora.sdk.internal.SignatureStatusService.SignatureStatus
import com.welrora.sdk.internal.SignatureStatusService.SignatureStatusInput
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The signing workers against the local signing server: access code, status, start, selfie,
 * documents, authorisation and SMS code.
 */
@RunWith(RobolectricTestRunner::class)
class QesSigningServiceTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: SigningServer
    private lateinit var public: ProductRequestService

    @Before
    fun setUp() {
        val document = folder.newFile("contract.pdf").apply { writeBytes("%PDF-1.4 contract".toByteArray()) }
        val terms = folder.newFile("terms.pdf").apply { writeBytes("%PDF-1.4 terms".toByteArray()) }
        server = SigningServer(listOf("CODE-1"), listOf(document), listOf(terms))
        public = DataModule().provideNetworkService(server.start())
    }

    @After
    fun tearDown() = server.stop()

    private val module = CredentialModule()

    /** Validates the code and brings the signature to the SMS step; returns its id and services. */
    private suspend fun toConfirmation(): Triple<String, ProductRequestService, Cache> {
        val token = (module.provideRemoteConfig(public).validateAccessCode(ValidateAccessCodeInput("CODE-1"))
            .getOrThrow() as ValidateAccessCodeResult.Valid).token
        val status = module.createSignatureStatusService(AuthenticatedNetworkService(public) { token.statusToken })
        assertEquals(SignatureStatus.PENDING, status.requestStatus(SignatureStatusInput(token.signatureId)).getOrThrow().status)
        val onboarding = AuthenticatedNetworkService(public) { token.onboardingToken }
        val poll = StatusPollingWorker(status, intervalMillis = 10)
        val id = token.signatureId

        assertEquals(
            SignatureSubmitter.SubmitResult.Approved,
            module.provideSignatureSubmitter(module.provideInputHandler(onboarding), poll)
                .submit(SignatureSubmitter.Input(id, Coordinate(52.37, 4.89), "+31612345678")).getOrThrow(),
        )
        val selfie = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        assertEquals(Coordinator.Result.Success, module.provideCoordinator(onboarding, poll).upload(Coordinator.Request(id, selfie)).getOrThrow())

        val writer = FileByteWriter(folder.newFolder())
        val details = module.provideSignatureDetailsSource(
            module.provideSignatureRepository(onboarding),
            module.createCredentialClient(onboarding, writer),
            module.provideProductRequestHandler(onboarding, writer),
        ).execute(SignatureDetailsSource.Input(id)).getOrThrow().signatureDetails
        assertEquals("+********678", details.maskedPhoneNumber)
        val signDocument = details.signDocuments.single()
        val legal = details.legalDocuments.single()
        assertEquals("%PDF-1.4 terms", File(legal.filePath).readText())

        val authorise = module.provideDocumentSigner(onboarding, poll)
        val accepted = listOf(DocumentSigner.SignatureInput.AcceptedLegalDocument(legal.id, legal.url, legal.version))
        val wrongHash = DocumentSigner.SignatureInput.AuthorisedDocument(signDocument.id, "00".repeat(32))
        assertEquals(
            DocumentSigner.SigningOutcome.Cancelled,
            authorise.sign(DocumentSigner.SignatureInput(id, listOf(wrongHash), accepted)).getOrThrow(),
        )
        val authorised = DocumentSigner.SignatureInput.AuthorisedDocument.create(signDocument.id, signDocument.filePath)
        assertEquals(
            DocumentSigner.SigningOutcome.Completed,
            authorise.sign(DocumentSigner.SignatureInput(id, listOf(authorised), accepted)).getOrThrow(),
        )
        return Triple(id, onboarding, poll)
    }

    @Test
    fun signsTheDocumentsWithTheSmsCode() = runBlocking {
        val (id, onboarding, poll) = toConfirmation()
        val code = server.sentSms.last().substringAfter(": ")

        val result = module.provideOtpVerifier(onboarding, poll)
            .verify(OtpVerifier.VerifyInput(id, code)).getOrThrow()

        assertEquals(OtpVerifier.VerifyResult.Verified, result)
        assertEquals(SignatureStatus.SIGNED, poll.poll(Cache.Request(id, SignatureStatus.values().toSet())).getOrThrow().status)
    }

    @Test
    fun rejectsAnUnknownAccessCode() = runBlocking {
        val result = module.provideRemoteConfig(public).validateAccessCode(ValidateAccessCodeInput("WRONG")).getOrThrow()

        assertEquals(ValidateAccessCodeResult.Rejected, result)
        assertEquals(com.welrora.orca.qes.InvalidAccessCode, QesError2.GenericFailure.toThrowable())
    }

    @Test
    fun wrongSmsCodesAndResendsAreLimited() = runBlocking {
        val (id, onboarding, poll) = toConfirmation()
        val confirm = NetworkUserConfirmationWorker(onboarding)
        val resend = module.provideCredentialResult(onboarding)
        val wrong = if (server.sentSms.last().endsWith("000000")) "111111" else "000000"

        repeat(3) { assertEquals(SignatureService.SignatureResult.Success, resend.submit(SignatureService.SignatureInput(id)).getOrThrow()) }
        assertEquals(SignatureService.SignatureResult.Failed, resend.submit(SignatureService.SignatureInput(id)).getOrThrow())

        assertEquals(OtpVerifier.VerifyResult.Expired, confirm.verify(OtpVerifier.VerifyInput(id, wrong)).getOrThrow())
        assertEquals(OtpVerifier.VerifyResult.Expired, confirm.verify(OtpVerifier.VerifyInput(id, wrong)).getOrThrow())
        assertEquals(OtpVerifier.VerifyResult.Rejected2, confirm.verify(OtpVerifier.VerifyInput(id, wrong)).getOrThrow())
        assertEquals(SignatureStatus.REJECTED, poll.poll(Cache.Request(id, SignatureStatus.values().toSet())).getOrThrow().status)
    }
}
