package com.welrora.adapters.ccr

import com.welrora.orca.ccr.CcrResult

/**
 * Turns a CCR result into output JSON text, throwing a JsonError on failure.
 */
interface CcrOutputProcessor {
    fun handle(result: Result<CcrResult>): String
}
