package com.welrora.sdk.internal

/**
 * Setters take nullable values to match their getters, and the Boolean flags have no setters here.
 */
interface SessionPreferences  {
    fun getRetryCount(): Int?
    fun isOnboarded(): Boolean
    fun getToken(): String?
    fun setToken(token: String?)
    fun setRetryCount(count: Int?)
    fun getUserId(): String?
    fun setUserId(userId: String?)
    fun isConsentGiven(): Boolean
    fun isFirstLaunch(): Boolean
    fun getLocale(): String?
    fun setLocale(locale: String?)
    fun getLastError(): String?
    fun setLastError(error: String?)
    fun isAnalyticsEnabled(): Boolean
    fun isDebugMode(): Boolean
}
