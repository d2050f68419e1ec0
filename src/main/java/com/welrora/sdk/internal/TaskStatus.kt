/*
 * Lists three task states; declaration order fixes their ordinals, so ACTIVE is 0, PROCESSED 1 and
 * UPCOMING 2.
 */
package com.welrora.sdk.internal

enum class TaskStatus {
    ACTIVE,
    PROCESSED,
    UPCOMING,
}
