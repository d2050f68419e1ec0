package com.welrora.adapters.ccr

import com.welrora.orca.ccr.CcrResult

/**
 * The CcrOutputProcessor interface is used to handle the output of a CCR flow.
 */
interface CcrOutputProcessor {
    /**
     * Handle the CCR result.
     * @param result The result of the CCR flow.
     * @return The JSON result of the CCR flow.
     */
    fun handle(result: Result<CcrResult>): String
}
