/*
 * A stateless singleton usable wherever an EventBase or OverlayDescriptor is expected.
 */
package com.welrora.sdk.internal

internal object DefaultHandler : EventBase, OverlayDescriptor
