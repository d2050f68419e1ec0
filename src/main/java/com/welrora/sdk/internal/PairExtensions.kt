/*
 * Infix extension, so (1 to 2) toTriple 3 yields Triple(1, 2, 3).
 */
package com.welrora.sdk.internal

internal infix fun <A, B, C> Pair<A, B>.toTriple(that: C): Triple<A, B, C> = pairWith(that)

private fun <A, B, C> Pair<A, B>.pairWith(that: C): Triple<A, B, C> = Triple(first, second, that)
