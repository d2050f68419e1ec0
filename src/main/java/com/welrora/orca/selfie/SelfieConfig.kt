/*
 * Declares the option type accepted by the selfie configure step.
 */
package com.welrora.orca.selfie

/**
 * Unit is its only value, so configure takes no real options.
 */
typealias SelfieConfig = Unit
