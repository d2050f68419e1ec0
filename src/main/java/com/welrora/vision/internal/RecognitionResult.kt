/*
 * Models a recognition outcome as a case that carries the recognized text. An MRZ case adds its
 * box and MRZ data of type Mrz, and a plain-text case pairs each entity string with its box.
 */
package com.welrora.vision.internal

import com.welrora.core.mrz.MrzInfo

internal sealed class RecognitionResult(open val text: String) {

    data class MrzResult<Mrz : MrzInfo>(
        val mrzBox: MrzBox,
        override val text: String,
        val mrz: Mrz
    ) : RecognitionResult(text) {
        override fun toString(): String = "Mrz(mrzBox=$mrzBox, text=$text, mrz=$mrz)"
    }

    data class TextResult(
        override val text: String,
        val textEntities: List<Pair<String, MrzBox>>
    ) : RecognitionResult(text) {
        override fun toString(): String = "Text(text=$text, textEntities=$textEntities)"
    }
}
