package com.welrora.sdk.internal

import com.welrora.orca.core.flavor.OrcaFlavor

/**
 * A flow's parameters as far as the screens need them: the flavor they are drawn with.
 */
interface FlavorProvider {
    val flavor: OrcaFlavor
}
