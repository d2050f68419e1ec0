/*
 * Saves a local file as a PDF at a location the user picks through the system create-document
 * flow. saveFile records the source file and then launches the picker with a suggested name. When
 * the picker returns a Uri, handleUri copies the recorded file's bytes to it. A null Uri, as when
 * the user cancels, writes nothing. The pending file is state shared between the two calls, so a
 * second saveFile before the result arrives replaces the file that will be copied.
 */
package com.welrora.sdk.internal

import android.content.ContentResolver
import android.net.Uri
import android.provider.DocumentsContract
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal class PdfDocumentSaver(
	private val contentResolver: ContentResolver,
	registry: ActivityResultRegistry,
) : FileSaver {

	private val tag = "zd"

	private val mimeType = "application/pdf"
	/**
	 * Registered once at construction so the picker's result is routed to handleUri; the launch
	 * input for CreateDocument is the suggested file name.
	 */
	private val saveDocumentLauncher: ActivityResultLauncher<String> =
		registry.register(
			"downloadDocument", ActivityResultContracts.CreateDocument(mimeType),
			this::handleUri,
		)

	/**
	 * Set by saveFile and never cleared, so it still holds the last file after a copy finishes.
	 */
	private var pendingFile: File? = null

	private fun handleUri(uri: Uri?) {
		uri?.let {
			pendingFile?.let { file ->
				copyFileTo(file, it)
			}
		}
	}

	override fun saveFile(suggestedFileName: String, originFilePath: String) {
		pendingFile = File(originFilePath)
		saveDocumentLauncher.launch(suggestedFileName)
	}

	private fun copyFileTo(input: File, destination: Uri) {
		try {
			// Opened in write mode. If no descriptor is returned, nothing is written. IOExceptions
			// are logged and the partly written document is removed.
			contentResolver.openFileDescriptor(destination, "w")?.use {
				input.let { file ->
					FileOutputStream(it.fileDescriptor).use { stream ->
						val bytes = file.readBytes()
						stream.write(bytes)
					}
				}
			}
		} catch (e: IOException) {
			Log.e(tag, "Could not write the document", e)
			runCatching { DocumentsContract.deleteDocument(contentResolver, destination) }
		}
	}
}
