package com.welrora.scanners.config.orca.common

/**
 * Errors shared by every product: bad configuration JSON, a user who cancels, and unexpected
 * failures. Codes run 800 to 803.
 */
sealed class CommonJsonError(errorMessage: String) : JsonError(errorMessage) {

    /**
     * A configuration value that is missing or cannot be read; the message names the key and
     * the path to it.
     */
    class DecodingError(errorMessage: String) : CommonJsonError(errorMessage) {
        companion object {
            /**
             * For example, key "type" and path ["configuration"] give
             * "Missing value for key 'type' at path 'configuration'."
             */
            fun errorMissingValueAtPath(key: String, pathComponents: List<String> = emptyList()) =
                DecodingError("Missing value for key '$key' at path '${pathComponents.joinToString(".")}'.")

            fun errorDecodingValueAtPath(key: String, pathComponents: List<String> = emptyList()) =
                DecodingError("Could not decode value for key '$key' at path '${pathComponents.joinToString(".")}'.")
        }
    }

    object IncorrectConfiguration : CommonJsonError("Incorrect configuration")
    object UserCanceled : CommonJsonError("User canceled")
    class Unexpected(val reason: String) : CommonJsonError(reason)

    /**
     * No else branch, so a new subclass will not compile until it gets a code here.
     */
    override val errorCode: Int
        get() = when (this) {
            is DecodingError -> 800
            is IncorrectConfiguration -> 801
            is UserCanceled -> 802
            is Unexpected -> 803
        }
}
