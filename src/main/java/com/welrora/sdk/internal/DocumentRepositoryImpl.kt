package com.welrora.sdk.internal

/**
 * Whether the step ends after the nationality, skipping the personal details.
 */
internal class DocumentRepositoryImpl(private val repository: ScannerComponent) : FeatureToggle {
    override fun isEnabled(): Boolean = repository.isReady2
}
