/*
 * Starts an Orca document scan from a parsed DocumentStandaloneConfig and returns the scan result
 * through a callback. launch either runs testMe and stops, or builds an Orca config from the
 * configuration block, applies the flavor customization and presents the scanner.
 */
package com.welrora.scanners.config.orca.document

import android.content.Context
import com.welrora.orca.Orca
import com.welrora.orca.core.flavor.OrcaFlavor
import com.welrora.orca.document.DocumentCompletionBlock
import com.welrora.orca.document.DocumentCustomizationConfig
import com.welrora.orca.document.document
import com.welrora.scanners.config.orca.flavor.extensions.toOrcaFlavor
import com.welrora.vision.document.DocumentScannerResult
import com.welrora.orca.document.DocumentConfig as OrcaDocumentConfig

object DocumentLauncher {
    fun launch(
        context: Context,
        flowConfig: DocumentStandaloneConfig,
        onDocumentCompleted: (Result<DocumentScannerResult>) -> Unit
    ) {
        val orcaDocument =
            Orca.document(context)

        // Only an explicit true takes this path; null or false goes on to the configured scan. The
        // callback is never invoked on this path.
        if (flowConfig.enableTestMe == true) {
            orcaDocument.testMe()
            return
        }

        // Throws IllegalStateException when configuration is missing, because the non-test path
        // needs it.
        val documentConfig = flowConfig.configuration
            ?: error("Parameter configuration is non optional.")

        val config = OrcaDocumentConfig(
            type = documentConfig.documentType,
            supportedCountries = documentConfig.supportedCountries
        )

        orcaDocument
            .configure(config)
            .customize(
                DocumentCustomizationConfig(
                    flavor = flowConfig.customization?.flavor?.toOrcaFlavor(context) ?: OrcaFlavor()
                )
            )
            .present(
                DocumentCompletionBlock { result ->
                    onDocumentCompleted.invoke(result)
                }
            )
    }
}
