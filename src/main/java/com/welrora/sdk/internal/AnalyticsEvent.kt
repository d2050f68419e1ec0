/*
 * Pairs each document-related analytics event with a "source" parameter that carries its event
 * name.
 */
package com.welrora.sdk.internal

enum class AnalyticsEvent(eventName: String) {
    DOCUMENT_COUNTRY("document_country"),
    DOCUMENT_VALIDATION("document_validation"),
    DOCUMENT_TYPE("document_type"),
    DOCUMENT_NATIONALITY("personal_details_nationality");

    val analyticsParam = "source" to eventName
}
