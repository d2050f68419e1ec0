/*
 * Holds selfie settings that Gson maps under SelfieKeys names; a null enableTestMe launches like
 * false.
 */
package com.welrora.scanners.config.orca.selfie

import com.google.gson.annotations.SerializedName

data class SelfieConfig(

	@SerializedName(SelfieKeys.ENABLE_TEST_ME)
	val enableTestMe: Boolean? = false,
	@SerializedName(SelfieKeys.CUSTOMIZATION)
	val customization: SelfieCustomization? = null,

)
