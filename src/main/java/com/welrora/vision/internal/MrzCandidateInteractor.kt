package com.welrora.vision.internal

import com.welrora.core.mrz.MrzInfo

/**
 * Picks the MRZ among a frame's recognised texts: the first one that reads as an MRZ.
 */
internal class MrzCandidateInteractor {
    fun process(results: List<RecognitionResult>): MrzInfo? =
        results.filterIsInstance<RecognitionResult.MrzResult<*>>().firstOrNull()?.mrz
}
