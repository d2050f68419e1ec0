package com.welrora.core.internal

import com.welrora.core.mrz.getCleanNLIDLPrefix

/**
 * Format checks for the Dutch IDL MRZ: a single 30 character line made of the allowed
 * characters and starting with the D1NLD prefix
 *
 * @param mrzString raw MRZ string
 */
internal class DutchIdMrz(override val mrzString: String) : MrzFormatValidator(mrzString) {

  companion object {
    /**
     * Besides uppercase letters, digits and "<", also accepts "!", "|" and lowercase b, l, q, g,
     * i.
     */
    private val dutchPattern = "([A-Z0-9<!|blqgi])+".toRegex()
  }

  override fun String.hasValidLength(): Boolean {
    return length == 30
  }

  override fun String.hasSingleSegment(): Boolean {
    // Empty input is rejected before it is split into segments.
    val isNotBlank = isNotEmpty()

    return isNotBlank && segments(this).size == 1
  }

  override fun String.isValidFormat(): Boolean {
    return dutchPattern.matches(this) && hasDutchPrefix()
  }

  private fun String.hasDutchPrefix(): Boolean {
    // Needs six characters before the prefix is cleaned; the prefix match ignores case.
    return length >= 6 && getCleanNLIDLPrefix().startsWith(prefix = "D1NLD", ignoreCase = true)
  }
}
