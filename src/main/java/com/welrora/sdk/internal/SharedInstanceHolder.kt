/*
 * A stateless singleton that serves as an AnalyticsSink.AnalyticsEvent instance.
 */
package com.welrora.sdk.internal

object SharedInstanceHolder: AnalyticsSink.AnalyticsEvent
