package com.welrora.core.internal

import com.welrora.core.mrz.MrzInfo

/**
 * Finds the MRZ layout of a recognized text, then parses, validates and builds its info.
 */
internal object MrzReader {

    private val travelDocumentLine = "[A-Z0-9<]+".toRegex()

    /**
     * Spaces are dropped and empty lines skipped; the remaining lines make rawMrz.
     */
    fun read(text: String): MrzInfo? {
        val lines = text.split('\n').map { it.replace(" ", "").trim() }.filter { it.isNotEmpty() }
        val rawMrz = lines.joinToString("\n")

        if (DutchIdMrz(rawMrz).isValid()) {
            val parsed = DutchIdParser(rawMrz).parse()
            return MrzInfoFactory().build(parsed, DocumentValidator().validate(parsed), rawMrz)
        }
        val document = travelDocument(lines) ?: return null
        return TravelDocumentInfoFactory().build(document, TravelDocumentValidator().validate(document), rawMrz)
    }

    private fun travelDocument(lines: List<String>): MrzDocument? {
        if (!lines.all { travelDocumentLine.matches(it) }) return null
        val mrzText = lines.joinToString("")
        val lengths = lines.map { it.length }
        return when (lengths) {
            listOf(30, 30, 30) -> IdCardMrz(mrzText)
            listOf(36, 36) -> if (mrzText.startsWith("IDFRA")) FrenchIdentityMrz(mrzText) else TravelDocumentMrz(mrzText)
            listOf(44, 44) -> VisaMrz(mrzText)
            else -> null
        }
    }
}
