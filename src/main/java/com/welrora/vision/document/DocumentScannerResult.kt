/*
 * Final outcome of a scan: the document type and per-step results, with optional recording and MRZ
 * data.
 */
package com.welrora.vision.document

import com.welrora.core.DocumentType
import com.welrora.core.VideoRecording
import com.welrora.core.mrz.MrzInfo

data class DocumentScannerResult(
    val videoRecording: VideoRecording? = null,
    val mrzInfo: MrzInfo? = null,
    val documentType: DocumentType,
    val stepResults: List<DocumentScannerStepResult>
)
