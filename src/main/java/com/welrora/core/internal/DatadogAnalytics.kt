/*
 * Sends SDK log events to Datadog through one Logger that this class owns. The init block first
 * calls Datadog.initialize with logs and traces on, crash reports and RUM off, the EU1 site and
 * PENDING consent. Only then does it build the logger and attach tags naming the tenant, session,
 * user, origin, OS and device. After that, log forwards each event at its level. The setters
 * change the origin and product tags or the SDK consent, and they affect only events logged after
 * they run.
 */
package com.welrora.core.internal

import android.content.Context
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.log.Logger
import com.datadog.android.privacy.TrackingConsent as DatadogTrackingConsent
import com.welrora.analytics.TrackingConsent
import com.welrora.analytics.internal.AnalyticsInterface
import com.welrora.core.DeviceMetadata
import java.util.UUID

/**
 * This class is in charge of recording analytics using Datadog as service
 */
internal class DatadogAnalytics(
    private val metadata: DeviceMetadata,
    private val tenantId: String,
    private val userId: String,
    context: Context
) : AnalyticsInterface {

    companion object {
        private const val clientToken = "<DATADOG_CLIENT_TOKEN>"
        private const val environmentName = "Mobile.Production"
        private const val applicationId = "<DATADOG_RUM_APPLICATION_ID>"
    }

    /**
     * A new random UUID for each instance, so each DatadogAnalytics object reports as its own
     * session through the mb_session_id tag.
     */
    override val sessionId = UUID.randomUUID().toString()
    private val logger: Logger

    /**
     * Consent starts as PENDING, so under Datadog's consent model nothing is uploaded until
     * setTrackingConsent passes GRANTED.
     */
    init {
        Datadog.initialize(
            context.applicationContext,
            Credentials(
                clientToken = clientToken,
                envName = environmentName,
                variant = "release",
                rumApplicationId = applicationId
            ),
            Configuration
                .Builder(
                    logsEnabled = true,
                    tracesEnabled = true,
                    crashReportsEnabled = false,
                    rumEnabled = false
                )
                .trackInteractions()
                .useSite(DatadogSite.EU1)
                .build(),
            DatadogTrackingConsent.PENDING
        )

        logger = Logger.Builder()
            .setNetworkInfoEnabled(false)
            .setLogcatLogsEnabled(false)
            .setBundleWithTraceEnabled(false)
            .setBundleWithRumEnabled(false)
            .setLoggerName("Mobile.Logger")
            .setServiceName("Mobile.Analytics")
            .build()
        // These tags go on every log from this logger. All of them are fixed at construction
        // except mb_origin, and mb_product is added later by setProductOrigin.
        logger.addTag("mb_tenant_id", tenantId)
        logger.addTag("mb_session_id", sessionId)
        logger.addTag("mb_user_id", userId)
        // The "sdk" origin here is the same fallback that setEventOrigin uses for null.
        logger.addTag("mb_origin", "sdk")
        logger.addTag("mb_device_model", metadata.model)
        logger.addTag("mb_os_type", "Android")
        logger.addTag("mb_os_version", metadata.osVersion)
        logger.addTag("mb_sdk_version", metadata.sdkVersion)
    }

    /**
     * The attributes map is attached only to this one event, unlike the logger-wide tags.
     */
    override fun log(level: LogLevel, message: String, attributes: Map<String, Any>, error: Throwable?) {
        when (level) {
            LogLevel.DEBUG -> {
                logger.d(message = message, throwable = error, attributes = attributes)
            }

            LogLevel.INFO -> {
                logger.i(message = message, throwable = error, attributes = attributes)
            }

            LogLevel.WARN -> {
                logger.w(message = message, throwable = error, attributes = attributes)
            }

            // CRITICAL has no Datadog method of the same name and is sent through wtf, the
            // logger's most severe level.
            LogLevel.CRITICAL -> {
                logger.wtf(message = message, throwable = error, attributes = attributes)
            }

            LogLevel.ERROR -> {
                logger.e(message = message, throwable = error, attributes = attributes)
            }
        }
    }

    /**
     * The old tag is removed before the new one is added, because a tag is a key and value pair
     * and a second addTag would leave two mb_origin values.
     */
    override fun setEventOrigin(newOrigin: String?) {
        logger.removeTagsWithKey("mb_origin")
        logger.addTag("mb_origin", newOrigin ?: "sdk")
    }

    /**
     * A null or empty product removes mb_product entirely, with no default value.
     */
    override fun setProductOrigin(newProduct: String?) {
        logger.removeTagsWithKey("mb_product")
        if (!newProduct.isNullOrEmpty()) {
            logger.addTag("mb_product", newProduct)
        }
    }

    /**
     * The mapping is one to one; the when has no else branch, so a new consent value needs its own
     * branch here.
     */
    override fun setTrackingConsent(consent: TrackingConsent) {
        val datadogConsent = when (consent) {
            TrackingConsent.PENDING -> DatadogTrackingConsent.PENDING
            TrackingConsent.GRANTED -> DatadogTrackingConsent.GRANTED
            TrackingConsent.NOT_GRANTED -> DatadogTrackingConsent.NOT_GRANTED
        }
        Datadog.setTrackingConsent(consent = datadogConsent)
    }
}
