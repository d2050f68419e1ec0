/*
 * Gson model of QES settings; all fields are nullable, and QesLauncher.launch throws
 * IllegalStateException if any is null outside test mode.
 */
package com.welrora.scanners.config.orca.qes

import com.welrora.networking.NetworkEnvironment
import com.google.gson.annotations.SerializedName

data class QesConfig(
    @SerializedName(QesKeys.NETWORK_ENVIRONMENT)
    val networkEnvironment: NetworkEnvironment?,
    @SerializedName(QesKeys.ACCESS_CODE)
    val accessCode: AccessCode?,
    @SerializedName(QesKeys.MOBILE_PHONE_NUMBER)
    val mobilePhoneNumber: String?
)
