/*
 * One shared object serving as both a TinDetailsEffect and OverlayDescriptor.
 */
package com.welrora.sdk.internal

object SingletonHolder : TinDetailsEffect, OverlayDescriptor
