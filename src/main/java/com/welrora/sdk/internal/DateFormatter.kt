/*
 * Declares a single-method contract that renders a Date as text.
 */
package com.welrora.sdk.internal

import java.util.Date

/**
 * @suppress
 */
interface DateFormatter {
    fun format2(date: Date): String
}
