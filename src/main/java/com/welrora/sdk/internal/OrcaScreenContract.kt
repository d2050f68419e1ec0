/*
 * A marker-only interface that adds nothing to Marker and only tags the types that implement it.
 */
package com.welrora.sdk.internal

interface OrcaScreenContract : Marker
