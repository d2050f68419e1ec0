package com.welrora.kyc

import android.graphics.Bitmap
import com.welrora.core.DocumentFileSide
import com.welrora.core.VideoRecording
import com.welrora.core.location.Coordinate
import java.util.UUID

/**
 * A captured file of the KYC data with where and when it was taken. Timestamps are epoch
 * milliseconds.
 */
sealed class Attachment {

    /**
     * One image of a document. uuid names its file in the KYC zip.
     */
    data class Document @JvmOverloads constructor(
        val data: Bitmap,
        val fileSide: DocumentFileSide?,
        val isAngled: Boolean,
        val timestamp: Long,
        val location: Coordinate?,
        val uuid: UUID = UUID.randomUUID(),
    ) : Attachment()

    /**
     * What was read from a document's chip: the holder's photo, the MRZ and the raw data groups by
     * number.
     */
    data class Nfc(
        val photo: Bitmap?,
        val mrz: String?,
        val timestamp: Long,
        val location: Coordinate?,
        val dataGroups: Map<Int, ByteArray>,
    ) : Attachment()

    /**
     * Starts empty and is filled when the selfie scan finishes.
     */
    data class Selfie @JvmOverloads constructor(
        var data: Bitmap? = null,
        var timestamp: Long? = null,
        var location: Coordinate? = null,
        var videoRecording: VideoRecording? = null,
    ) : Attachment()
}
