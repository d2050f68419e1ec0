package com.welrora.sdk.internal

/**
 * Navigation of the KYC flow's selfie scanner: KycFlowStateMapper, the flow's mapper of how the
 * scanner ended.
 */
internal interface InFlowSelfieScannerCoordinator : NavigationCoordinator3
