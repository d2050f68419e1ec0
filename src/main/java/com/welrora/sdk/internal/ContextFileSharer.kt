package com.welrora.sdk.internal

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Offers the document at the selected path to other apps through the system share sheet.
 */
internal class ContextFileSharer(
    private val context: Context,
) : PathCallback {

    private val mimeType = "application/pdf"

    /**
     * The file is shared through the app's file provider, so receivers get read access to it only.
     */
    override fun onPathSelected(path: String) {
        val uri = FileProvider.getUriForFile(context, context.packageName + ".qesfileprovider", File(path))
        val intent = Intent(Intent.ACTION_SEND)
            .setType(mimeType)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(
            Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }
}
