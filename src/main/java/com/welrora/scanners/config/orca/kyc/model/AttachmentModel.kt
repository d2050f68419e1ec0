package com.welrora.scanners.config.orca.kyc.model

import com.welrora.core.DocumentFileSide
import com.google.gson.annotations.SerializedName
import java.net.URI

/**
 * Gson-mapped attachments. Images are file URIs and timestamps ISO 8601 strings; fields missing
 * from the JSON stay null.
 */
sealed class AttachmentModel {

    data class Document @JvmOverloads constructor(
        @SerializedName("image") var image: URI? = null,
        @SerializedName("fileSide") var fileSide: DocumentFileSide? = null,
        @SerializedName("isAngled") var isAngled: Boolean? = null,
        @SerializedName("timestamp") var timestamp: String? = null,
        @SerializedName("location") var location: CoordinateModel? = null,
    ) : AttachmentModel()

    /**
     * dataGroups maps each data group number to its bytes as hex, e.g. {"1": "615b"}.
     */
    data class Nfc @JvmOverloads constructor(
        @SerializedName("image") var image: URI? = null,
        @SerializedName("mrz") var mrz: String? = null,
        @SerializedName("timestamp") var timestamp: String? = null,
        @SerializedName("location") var location: CoordinateModel? = null,
        @SerializedName("dataGroups") var dataGroups: Map<Int, String>? = null,
    ) : AttachmentModel()

    data class Selfie @JvmOverloads constructor(
        @SerializedName("image") var image: URI? = null,
        @SerializedName("timestamp") var timestamp: String? = null,
        @SerializedName("location") var location: CoordinateModel? = null,
        @SerializedName("videoRecording") var videoRecording: VideoRecordingModel? = null,
    ) : AttachmentModel()
}
