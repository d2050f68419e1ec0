/*
 * JSON key names used by the @SerializedName annotations of the QES models; changing a value
 * changes which JSON field is read.
 */
package com.welrora.scanners.config.orca.qes

internal object QesKeys {
    const val FLAVOR = "flavor"
    const val ENABLE_TEST_ME = "enableTestMe"
    const val CONFIGURATION = "configuration"
    const val CUSTOMIZATION = "customization"
    const val NETWORK_ENVIRONMENT = "networkEnvironment"
    const val ACCESS_CODE = "accessCode"
    const val MOBILE_PHONE_NUMBER = "mobilePhoneNumber"
    const val VALUE = "value"
    const val CODE = "code"
}
