/*
 * Public interface with no members to implement.
 */
package com.welrora.sdk.internal

interface Marker
