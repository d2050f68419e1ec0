/*
 * Callback that receives the KYC flow outcome as an untyped, nullable value.
 */
package com.welrora.orca.kyc

public interface KycCompletionBlock {
    public fun onResult(result: Any?)
}
