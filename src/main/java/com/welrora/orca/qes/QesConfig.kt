package com.welrora.orca.qes

import com.welrora.networking.NetworkEnvironment

/**
 * This is the entry point to configure the QES solution with the required values
 *
 * @param networkEnvironment The [NetworkEnvironment] of the associated project
 * @param accessCodeSource The source of the access code of the associated project
 * @param mobilePhoneNumber User's mobile phone number
 */
public data class QesConfig(
    val networkEnvironment: NetworkEnvironment = NetworkEnvironment.Production,
    val accessCodeSource: AccessCodeSource,
    val mobilePhoneNumber: String,
)
