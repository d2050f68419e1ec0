/*
 * Gson model nesting an optional CodeValue under the QesKeys.VALUE key.
 */
package com.welrora.scanners.config.orca.qes

import com.google.gson.annotations.SerializedName

data class AccessCode(
    @SerializedName(QesKeys.VALUE)
    val value: CodeValue?
)
