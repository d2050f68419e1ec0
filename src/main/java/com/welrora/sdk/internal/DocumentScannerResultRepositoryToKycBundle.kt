/*
 * Each scan result becomes a new SecondaryDocument filled from it and appended to the KYC info's
 * secondary documents. Before that, every entry of type TIN_REFERENCE_DOCUMENT is dropped, and the
 * other entries keep their order.
 */
package com.welrora.sdk.internal

import com.welrora.core.DocumentType
import com.welrora.kyc.KycInfo
import com.welrora.kyc.SecondaryDocument
import com.welrora.orca.document.fill
import com.welrora.vision.document.DocumentScannerResult

internal data class DocumentScannerResultRepositoryToKycBundle(private val kycInfo: KycInfo) :
    DocumentScannerResultConsumer {

        override fun onScanResult(documentScannerResult: DocumentScannerResult) {
            kycInfo.secondaryDocuments =
                kycInfo.secondaryDocuments.filter { it.type != DocumentType.TIN_REFERENCE_DOCUMENT }
                    .plus(SecondaryDocument().apply { fill(documentScannerResult) })
        }
    }
