package com.welrora.sdk.internal

/**
 * Four focus states; declaration order fixes each ordinal, so UNFOCUSED is 0.
 */
internal enum class FocusState2 {
    UNFOCUSED, FOCUSED, ERROR, DISABLED
}
