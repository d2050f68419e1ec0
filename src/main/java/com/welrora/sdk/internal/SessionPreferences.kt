/*
 * Declares session settings: nullable vars like token may hold null; every Boolean flag is
 * read-only here.
 */
package com.welrora.sdk.internal

interface SessionPreferences  {
    var retryCount: Int?
    val isOnboarded: Boolean
    var token: String?
    var userId: String?
    val isConsentGiven: Boolean
    val isFirstLaunch: Boolean
    var locale: String?
    var lastError: String?
    val isAnalyticsEnabled: Boolean
    val isDebugMode: Boolean
}
