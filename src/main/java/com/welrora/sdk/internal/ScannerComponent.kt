package com.welrora.sdk.internal

/**
 * Combines these interfaces so that one object can be bound to all of them.
 */
interface ScannerComponent :
    DocumentScannerConfigProvider,
    DocumentScannerListener,
    DocumentRepository,
    NfcScanSession,
    NfcScanner,
    ConfigSource,
    SelfieState,
    DocumentTypeRepository,
    ItemListProvider,
    FeatureToggle
