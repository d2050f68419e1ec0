/*
 * Adapts the flow's NFC result callback to the CCR completion block, turning the flow's result
 * into a CcrResult or its public error before handing it on.
 */
package com.welrora.sdk.internal

import com.welrora.orca.ccr.CcrCompletionBlock
import com.welrora.orca.ccr.CcrResult
import com.welrora.orca.ccr.ccrResult
import com.welrora.orca.ccr.public

internal class CcrCardReader(
    private val completionBlock: CcrCompletionBlock,
) : ResultCallback<Result<NfcResult>> {
    /**
     * Only a NfcResult.Success carrying the CcrFlowDataBundle or a FlowException failure is accepted. Any other type
     * throws IllegalStateException before completionBlock is called.
     */
    override fun onResult(result: Result<NfcResult>) {
        // A failure is passed on as the FlowException's public form, not the exception itself.
        val processedResult = result.fold(
            onSuccess = {
                val bundle = (it as? NfcResult.Success)?.result as? CcrFlowDataBundle
                    ?: error("FL developer error. Wrong result type is provided to `CcrProductResultRepository`: $it")
                Result.success(bundle.ccrResult)
            },
            onFailure = {
                if (it !is FlowException) error("FL developer error. Wrong error type is provided to `CcrProductResultRepository`: $it")
                Result.failure<CcrResult>(it.public)
            },
        )
        // Reached only when neither fold branch threw, so the block gets one Result per onResult
        // call.
        completionBlock.onResult(processedResult)
    }
}
