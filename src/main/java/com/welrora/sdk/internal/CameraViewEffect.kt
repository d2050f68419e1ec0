package com.welrora.sdk.internal

/**
 * Marks the navigation effects a skip-aware coordinator resolves, as OverlayDescriptor does.
 */
internal interface CameraViewEffect : OverlayDescriptor
