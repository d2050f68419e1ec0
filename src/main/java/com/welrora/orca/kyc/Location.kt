/*
 * Deprecated top-level alias of a location flow; callers should move to KycFlow.Location.
 */
package com.welrora.orca.kyc

@Deprecated(
    "Moved inside KycFlow context",
    ReplaceWith("KycFlow.Location", "com.welrora.orca.kyc.KycFlow")
)
public object Location : KycFlow
