/*
 * Deprecated top-level alias of an address flow; callers should move to KycFlow.Address.
 */
package com.welrora.orca.kyc

@Deprecated(
    "Moved inside KycFlow context",
    ReplaceWith("KycFlow.Address", "com.welrora.orca.kyc.KycFlow")
)
public object Address : KycFlow
