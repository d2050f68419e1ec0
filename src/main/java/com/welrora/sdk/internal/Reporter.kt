/*
 * Reporter adds no members of its own; it only extends Marker.
 */
package com.welrora.sdk.internal

internal interface Reporter : Marker
