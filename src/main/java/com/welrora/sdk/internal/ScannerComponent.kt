/*
 * Aggregates the scanner, NFC, document, selfie, config and feature-toggle contracts into one
 * component, adding NFC gender, nationality and optional security-key values.
 */
package com.welrora.sdk.internal

internal interface ScannerComponent :
    DocumentScannerConfigProvider,
    DocumentScannerResultConsumer,
    DocumentRepository,
    NfcScanSession,
    NfcScanner,
    ConfigSource,
    SelfieState,
    DocumentTypeRepository,
    ItemListProvider,
    FeatureToggle {
    val hasNfcGender: Boolean
    val hasNfcNationality: Boolean
    val nfcSecurityKey: NfcKeyResult?
}
