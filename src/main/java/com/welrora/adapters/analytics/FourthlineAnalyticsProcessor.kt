package com.welrora.adapters.analytics

import android.content.Context
import com.welrora.analytics.FourthlineAnalytics
import com.welrora.analytics.TrackingConsent
import com.welrora.analytics.internal.AnalyticsInterface
import com.welrora.core.DeviceMetadata
import com.welrora.core.internal.AnalyticsFramework
import com.welrora.core.internal.DatadogAnalytics
import com.welrora.core.internal.DatadogFrameworkDetector
import com.welrora.core.internal.LogLevel
import com.welrora.core.internal.TenantIdValidator

import org.json.JSONException
import org.json.JSONObject

/**
 * Runs the plugin's analytics actions on the SDK's analytics. Input errors are thrown as
 * JSONException, which the plugin replies as an error.
 *
 * init: `{"tenantId": "Ten-ABCDE_1234FL", "userId": "user-1"}`;
 * setTrackingConsent: `{"trackingConsent": "granted"}`, one of "pending", "granted", "notGranted".
 */
object FourthlineAnalyticsProcessor {

    /**
     * Receives each logged event as `{"eventName": "orca_present_product", "attributes": {"product": "kyc"}}`,
     * whatever the tracking consent.
     */
    private var observer: ((String) -> Unit)? = null

    /**
     * Datadog is set up once per process: when it is already initialized, the analytics made by the
     * first call stays in use.
     */
    @Throws(JSONException::class)
    fun init(json: JSONObject, context: Context) {
        val tenantId = json.getString("tenantId")
        val userId = json.getString("userId")
        if (!TenantIdValidator().isValidTenantId(tenantId)) {
            throw JSONException("Invalid tenantId: $tenantId")
        }
        val detector = DatadogFrameworkDetector()
        detector.validateFramework(AnalyticsFramework.Kind.DATADOG)
        if (detector.canUseFramework(AnalyticsFramework.Kind.DATADOG)) {
            FourthlineAnalytics.analytics =
                ObservedAnalytics(DatadogAnalytics(DeviceMetadata(), tenantId, userId, context))
        }
    }

    /**
     * Does nothing before init.
     */
    @Throws(JSONException::class)
    fun setTrackingConsent(json: JSONObject) {
        val consent = when (val value = json.getString("trackingConsent")) {
            "pending" -> TrackingConsent.PENDING
            "granted" -> TrackingConsent.GRANTED
            "notGranted" -> TrackingConsent.NOT_GRANTED
            else -> throw JSONException("Invalid trackingConsent: $value")
        }
        FourthlineAnalytics.analytics?.setTrackingConsent(consent)
    }

    fun setObserver(observer: (String) -> Unit) {
        this.observer = observer
    }

    fun removeObserver() {
        observer = null
    }

    /**
     * Passes each log to the observer after the analytics has recorded it.
     */
    private class ObservedAnalytics(private val analytics: AnalyticsInterface) : AnalyticsInterface by analytics {
        override fun log(level: LogLevel, message: String, attributes: Map<String, Any>, error: Throwable?) {
            analytics.log(level, message, attributes, error)
            observer?.invoke(JSONObject().put("eventName", message).put("attributes", JSONObject(attributes)).toString())
        }
    }
}
