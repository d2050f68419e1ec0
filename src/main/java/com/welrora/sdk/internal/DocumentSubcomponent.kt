/*
 * Dagger subcomponent that combines the document scanner and flow modules; its builder returns the
 * DocumentSubcomponent2 supertype rather than this type.
 */
package com.welrora.sdk.internal

import dagger.Subcomponent

@Subcomponent(
    modules = [
        DocumentScannerModule::class,
        DocumentFlowModule::class
    ]
)
internal interface DocumentSubcomponent : DocumentSubcomponent2 {
    @Subcomponent.Builder
    interface Builder {
        fun build(): DocumentSubcomponent2
    }
}
