/*
 * Builds the staged document flow on Orca: document() tags analytics with an event and product
 * origin, then returns a configuration step whose configure() yields a customization step, and
 * whose customize() yields a presentation step. Every path that presents ends in launch().
 * launch() records configuration and presentation events in the shared file-level tracker,
 * registers with OrcaActivity a scanner that wraps the caller's completion block, and then starts
 * the activity. The wrapper passes each result to the caller first and records a success or
 * failure event afterwards. testMe() takes the same path with a passport config, no supported
 * countries and a block that ignores the result.
 */
package com.welrora.orca.document

import android.content.Context
import com.welrora.analytics.FourthlineAnalytics
import com.welrora.core.DocumentType
import com.welrora.orca.Orca
import com.welrora.orca.core.flavor.OrcaFlavor
import com.welrora.orca.core.internal.activity.OrcaActivity
import com.welrora.sdk.internal.OrcaActivityStarter
import com.welrora.sdk.internal.AnalyticsSink
import com.welrora.sdk.internal.DocumentEventTracker
import com.welrora.sdk.internal.createDocumentScanner
import com.welrora.sdk.internal.isApplicationDebuggable2

/**
 * Shared by every launch() call in this file, so events from separate flows all end up in this one
 * tracker.
 */
private val stateStore: AnalyticsSink<DocumentEventTracker.DocumentEvent> = DocumentEventTracker()

fun Orca.document(context: Context): DocumentConfigurationStep {
    val analytics = FourthlineAnalytics.analytics
    // If no analytics instance exists, the origins are not set and the flow still continues.
    analytics?.setEventOrigin("orca")
    analytics?.setProductOrigin("document")

    return object : DocumentConfigurationStep {
        override fun configure(config: DocumentConfig): DocumentCustomizationStep {
            // Calling present() on the returned step skips customization and uses launch()'s
            // default customization, while customize() holds on to the given customization until
            // present() is called.
            return createCustomizationStep(
                customizeBlock = { customization: DocumentCustomizationConfig ->
                    object : DocumentPresentationStep {
                        override fun present(completionBlock: DocumentCompletionBlock) {
                            launch(
                                context = context,
                                config = config,
                                customization = customization,
                                completionBlock = completionBlock
                            )
                        }
                    }
                },
                presentBlock = { completionBlock: DocumentCompletionBlock ->
                    launch(
                        context = context,
                        config = config,
                        completionBlock = completionBlock
                    )
                }
            )
        }

        override fun testMe() {
            // This check runs before anything is tracked or started, so a release build throws
            // with no events recorded and no activity started.
            if (!context.isApplicationDebuggable2()) {
                throw IllegalStateException("testMe() can not be used in builds with release configuration!")
            }
            launch(
                context = context,
                config = DocumentConfig(DocumentType.PASSPORT, emptyList()),
                completionBlock = EmptyCompletionBlock
            )
        }
    }
}

private fun launch(
    context: Context,
    config: DocumentConfig,
    completionBlock: DocumentCompletionBlock,
    customization: DocumentCustomizationConfig = DocumentCustomizationConfig(OrcaFlavor())
) {
    // Both events are recorded before the activity starts, so they are tracked even if the scan
    // never reports a result.
    stateStore.track(DocumentEventTracker.DocumentEvent.OnDocumentConfigured(config))
    stateStore.track(DocumentEventTracker.DocumentEvent.PresentedEvent)

    // The scanner is registered here before the activity is started below.
    OrcaActivity.start(
        createDocumentScanner(
            config,
            customization,
            DocumentCompletionBlock { result ->
                completionBlock.onResult(result)
                // let also runs when the exception is null, and a null exception means success, so
                // getOrThrow cannot throw in that branch.
                result.exceptionOrNull().let {
                    val event = if (it == null) {
                        DocumentEventTracker.DocumentEvent.OnCompletionSuccess(
                            result.getOrThrow()
                        )
                    } else {
                        DocumentEventTracker.DocumentEvent.OnCompletionFailed(it)
                    }
                    stateStore.track(event)
                }
            }
        )
    )
    OrcaActivityStarter.startActivity(context)
}

private fun createCustomizationStep(
    customizeBlock: (DocumentCustomizationConfig) -> DocumentPresentationStep,
    presentBlock: (DocumentCompletionBlock) -> Unit
): DocumentCustomizationStep {
    return object : DocumentCustomizationStep {
        override fun customize(config: DocumentCustomizationConfig): DocumentPresentationStep {
            return customizeBlock(config)
        }

        override fun present(action: DocumentCompletionBlock) {
            return presentBlock(action)
        }
    }
}
