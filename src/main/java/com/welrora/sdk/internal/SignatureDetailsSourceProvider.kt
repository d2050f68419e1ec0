/*
 * Each create call writes two single-page PDFs into a cache subdirectory, overwriting earlier
 * ones. It returns signing details that point to their paths, wrapped in a DelayedValue holding a
 * successful result.
 */
package com.welrora.sdk.internal

import android.content.Context
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import com.welrora.sdk.internal.SignatureDetailsSource.Output.SignatureDetails
import java.io.File

/**
 * The signing details of the mock environment: one document to sign and one legal document,
 * written as one-page PDFs into the app's cache directory and returned after a delay.
 */
internal object SignatureDetailsSourceProvider {

    fun create(context: Context): SignatureDetailsSource {
        // mkdirs does nothing when the directory exists, and the PDF writes happen on the calling
        // thread.
        val directory = File(context.cacheDir, "qes_mock").apply { mkdirs() }
        val document = writePdf(File(directory, "document.pdf"), "Document to sign")
        val terms = writePdf(File(directory, "terms.pdf"), "Terms and conditions")
        // The terms document carries both its file path and a file URI built from the same file.
        val details = SignatureDetails(
            maskedPhoneNumber = "+** *** *** **00",
            signDocuments = listOf(SignatureDetails.SignDocument("document", "Document to sign", document.path)),
            legalDocuments = listOf(
                SignatureDetails.LegalDocument("terms", "Terms and conditions", terms.path, terms.toURI().toString(), 1),
            ),
        )
        return DelayedValue(Result.success(SignatureDetailsSource.Output(details)), delayTimeMillis = 1000L)
    }

    private fun writePdf(file: File, title: String): File {
        val pdf = PdfDocument()
        val page = pdf.startPage(PdfDocument.PageInfo.Builder(595, 842, 1).create())
        page.canvas.drawText(title, 72f, 72f, Paint())
        pdf.finishPage(page)
        // The document is written before close, which releases its pages.
        file.outputStream().use { pdf.writeTo(it) }
        pdf.close()
        return file
    }
}
