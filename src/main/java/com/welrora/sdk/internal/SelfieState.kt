package com.welrora.sdk.internal

import com.welrora.core.Gender

/**
 * The person's names and gender as the personal details screen edits them, with their checks and
 * whether the chip gave them.
 */
internal interface SelfieState {
    var firstName: String?
    var lastName: String?
    var gender: Gender?
    fun isFirstNameValid(): Boolean
    fun isLastNameValid(): Boolean
    fun isPersonGenderCorrect(): Boolean
    val hasNfcFirstName: Boolean
    val hasNfcLastName: Boolean
    /**
     * Set once the personal details screen has been shown for the current scan.
     */
    var isSkipped: Boolean
}
