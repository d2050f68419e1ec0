/*
 * Describes a further document by type, issue and expiration dates, and its
 * AttachmentModel.Document images, all nullable and null by default.
 */
package com.welrora.scanners.config.orca.kyc.model

import com.google.gson.annotations.SerializedName

data class SecondaryDocumentModel @JvmOverloads constructor(
    @SerializedName("type") var type: String? = null,
    @SerializedName("issueDate") var issueDate: String? = null,
    @SerializedName("expirationDate") var expirationDate: String? = null,
    @SerializedName("images") var images: List<AttachmentModel.Document>? = null,
)
