/*
 * Builds the generated DaggerAppComponent for one document scan and returns it as a QesComponent.
 * DocumentModule is seeded with the caller's document config, customization and completion block.
 */
package com.welrora.sdk.internal

import com.welrora.orca.document.DocumentCompletionBlock
import com.welrora.orca.document.DocumentConfig
import com.welrora.orca.document.DocumentCustomizationConfig

fun createDocumentScanner(
    documentConfig: DocumentConfig,
    customizationConfig: DocumentCustomizationConfig,
    completionBlock: DocumentCompletionBlock
): QesComponent {
    return DaggerAppComponent
        .builder()
        .documentModule(DocumentModule(documentConfig, customizationConfig, completionBlock))
        .build()
}
