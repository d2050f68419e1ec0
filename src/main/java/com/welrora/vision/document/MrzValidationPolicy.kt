package com.welrora.vision.document

/**
 * How strictly a read MRZ is checked before a step is accepted.
 */
enum class MrzValidationPolicy {
    NORMAL
}
