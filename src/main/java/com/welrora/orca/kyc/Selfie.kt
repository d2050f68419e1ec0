/*
 * Deprecated top-level KycFlow object; its stated replacement is KycFlow.Selfie.
 */
package com.welrora.orca.kyc

@Deprecated(
    message = "Moved inside KycFlow context",
    replaceWith = ReplaceWith("KycFlow.Selfie", "com.welrora.orca.kyc.KycFlow")
)
object Selfie : KycFlow
