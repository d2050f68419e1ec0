package com.welrora.kyc.internal

import java.io.IOException

/**
 * A part of the XML that writes itself on its own lines, each starting with indent.
 */
interface Indentable {
    @Throws(IOException::class)
    fun appendTo(builder: Appendable, indent: String)
}
