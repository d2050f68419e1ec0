/*
 * Deprecated top-level alias of a contacts flow; callers should move to KycFlow.Contacts.
 */
package com.welrora.orca.kyc

@Deprecated(
    "Moved inside KycFlow context",
    ReplaceWith("KycFlow.Contacts", "com.welrora.orca.kyc.KycFlow")
)
public object Contacts : KycFlow
