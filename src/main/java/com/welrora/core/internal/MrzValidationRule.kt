package com.welrora.core.internal

import com.welrora.core.mrz.ValidationError

/**
 * Validation rule that reports the errors found in a parsed MRZ
 *
 * @param E the type of validation error reported
 */
internal interface MrzValidationRule<out E : ValidationError> {

  /**
   * An empty list means no errors; E is covariant so specific rules fit where general ones are
   * expected.
   */
  fun validate(parsedMrz: ParsedMrz): List<E>
}
