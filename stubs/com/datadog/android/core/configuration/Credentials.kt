// Stands in for the Datadog Android SDK 1.x (not served here): the credentials given at initialization.
package com.datadog.android.core.configuration

data class Credentials(
    val clientToken: String,
    val envName: String,
    val variant: String,
    val rumApplicationId: String?
)
