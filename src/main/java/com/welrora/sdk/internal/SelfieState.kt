package com.welrora.sdk.internal

import com.welrora.core.Gender

/**
 * Selfie progress flags plus the session, document and gender values set on it.
 */
internal interface SelfieState {
    fun isReady(): Boolean
    fun isSkipped(): Boolean
    fun isUploaded(): Boolean
    fun isVerified(): Boolean
    fun isCompleted(): Boolean
    fun isEnabled2(): Boolean
    val photoPath: String?
    fun setGender(gender: Gender)
    fun setUploaded(uploaded: Boolean)
    val sessionId: String?
    fun setSessionId(sessionId: String)
    val gender: Gender
    fun setDocumentId(documentId: String)
}
