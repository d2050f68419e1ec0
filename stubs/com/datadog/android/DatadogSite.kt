// Stands in for the Datadog Android SDK 1.x (not served here): the site data would be sent to.
package com.datadog.android

enum class DatadogSite {
    EU1
}
