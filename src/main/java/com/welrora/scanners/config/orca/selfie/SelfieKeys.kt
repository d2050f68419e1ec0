/*
 * JSON key names shared by the SerializedName annotations of the selfie config classes.
 */
package com.welrora.scanners.config.orca.selfie

object SelfieKeys {
	internal const val ENABLE_TEST_ME: String = "enableTestMe"
	internal const val CUSTOMIZATION: String = "customization"
	internal const val FLAVOR: String = "flavor"
}
