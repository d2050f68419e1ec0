/*
 * Turns recognized text into MRZ results for a detector subclass, which runs its engine in
 * awaitDetection and hands its text results to the mapping lambda that detect supplies. Each text
 * result is parsed block by block first, then as a whole. It is replaced by an MrzResult only when
 * parsing succeeds.
 */
package com.welrora.vision.document.internal.detector

import com.welrora.core.mrz.MrzInfo
import com.welrora.vision.internal.Frame
import com.welrora.vision.internal.RecognitionResult
import com.welrora.vision.internal.ScreenEffect
import com.welrora.vision.internal.toBox

internal abstract class AbstractMrzDetector : ScreenEffect {

    private fun fullTextToMrzList(textResult: RecognitionResult.TextResult): MrzInfo? {
        return MrzInfo.create(textResult.text)
    }

    /**
     * Parses every entity's text but returns only the first that yields an MrzInfo.
     */
    private fun textBlocksToMrzList(textResult: RecognitionResult.TextResult): MrzInfo? {
        val list = mutableListOf<MrzInfo>()
        for (textBlock in textResult.textEntities) {
            val mrzInfo = MrzInfo.create(textBlock.first)
            if (mrzInfo != null) {
                list.add(mrzInfo)
            }
        }
        return list.firstOrNull()
    }

    /**
     * Block-level parsing takes priority, so the joined text is parsed only when no single block
     * parses.
     */
    private fun toMrzInfo(textResult: RecognitionResult.TextResult): MrzInfo? {
        var mrzInfo = textBlocksToMrzList(textResult)
        if (mrzInfo == null) {
            mrzInfo = fullTextToMrzList(textResult)
        }

        return mrzInfo
    }

    protected abstract suspend fun awaitDetection(
        frame: Frame,
        map: (List<RecognitionResult.TextResult>) -> List<RecognitionResult>
    ): List<RecognitionResult>

    override suspend fun detect(frame: Frame): List<RecognitionResult> {
        return awaitDetection(frame) { textDetections ->
            textDetections.map {
                val mrzInfo = toMrzInfo(it)
                // Unparsed results pass through unchanged, so the output keeps the input's length
                // and order.
                if (mrzInfo == null) return@map it

                RecognitionResult.MrzResult(
                    mrzBox = it.textEntities.map { it.second }.toBox(),
                    text = it.text,
                    mrz = mrzInfo
                )
            }
        }
    }
}
