/*
 * One stateless object usable wherever a TinDetailsEffect or OverlayDescriptor is expected.
 */
package com.welrora.sdk.internal

object EmptyEffect : TinDetailsEffect, OverlayDescriptor
