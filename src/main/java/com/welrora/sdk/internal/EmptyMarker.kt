/*
 * Declares a marker interface with no members; implementing it adds no behaviour.
 */
package com.welrora.sdk.internal

interface EmptyMarker
