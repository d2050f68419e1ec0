/*
 * Deprecated top-level document flow wrapping a KycDocumentFlowConfig; callers should move to
 * KycFlow.Document.
 */
package com.welrora.orca.kyc

@Deprecated(
    "Moved inside KycFlow context",
    ReplaceWith("KycFlow.Document", "com.welrora.orca.kyc.KycFlow")
)
public data class Document(
    val config: KycDocumentFlowConfig
) : KycFlow
