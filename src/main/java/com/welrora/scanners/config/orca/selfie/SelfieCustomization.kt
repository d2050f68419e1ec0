/*
 * Wraps the optional flavor config, and a null flavor makes the launcher use a default OrcaFlavor.
 */
package com.welrora.scanners.config.orca.selfie

import com.welrora.scanners.config.orca.flavor.OrcaFlavorConfig
import com.google.gson.annotations.SerializedName

data class SelfieCustomization(

	@SerializedName(SelfieKeys.FLAVOR)
	val flavor: OrcaFlavorConfig?,

)
