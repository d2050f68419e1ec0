package com.welrora.core.internal

import com.welrora.core.mrz.getCleanNLIDLPrefix

/**
 * Parses the Dutch IDL MRZ text into its document number, identifier and check digit
 * Implements the [MrzParser] interface to enforce a consistent parsing process
 *
 * @param mrzText the raw MRZ text
 */
internal class DutchIdParser(private val mrzText: String) : MrzParser {

  /**
   * IntRange is inclusive: 6..15 is ten characters, 29..29 the last of a 30-character line;
   * shorter text throws.
   */
  override fun parse(): ParsedMrzData {
    val documentNumber = MrzFieldCodec.unpackField(mrzText.substring(IntRange(6, 15)))
    return ParsedMrzData(
            documentNumber = documentNumber,
            identifier = buildIdentifier(documentNumber),
            checkDigit = MrzFieldCodec.unpackField(mrzText.substring(IntRange(29, 29)))
        )
  }

  /**
   * Cleaned prefix, then the unpacked document number, then the packed characters at indices 16 to
   * 28.
   */
  private fun buildIdentifier(documentNumber: String): String {
         return mrzText.getCleanNLIDLPrefix() +
            documentNumber +
                    MrzFieldCodec.packField(mrzText.substring(IntRange(16, 28)))
  }
}
