/*
 * Pairs two OrcaCell styles, with data-class equality and copy.
 */
package com.welrora.sdk.internal

internal data class OrcaCells(
    val cellStyle1: OrcaCell,
    val cellStyle2: OrcaCell
)
