/*
 * Gson model holding the nullable access code string under QesKeys.CODE.
 */
package com.welrora.scanners.config.orca.qes

import com.google.gson.annotations.SerializedName

data class CodeValue(
    @SerializedName(QesKeys.CODE)
    val code: String?
)
