/*
 * Pairs an attachment UUID with a file URI; neither has a default.
 */
package com.welrora.scanners.config.orca.kyc.model

import com.google.gson.annotations.SerializedName

import java.net.URI
import java.util.UUID

data class QesAttachmentModel(
    @SerializedName("id") val id: UUID,
    @SerializedName("fileUrl") val fileUrl: URI,
)
