package com.welrora.core

/**
 * A person's gender as read from a document; UNKNOWN when it is not given.
 */
enum class Gender {
    MALE,
    FEMALE,
    UNKNOWN
}
