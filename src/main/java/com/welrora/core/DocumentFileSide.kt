package com.welrora.core

/**
 * The side of a document an image shows. Paper IDs are opened, so they have inside pages.
 */
enum class DocumentFileSide {
    FRONT,
    BACK,
    INSIDE_LEFT,
    INSIDE_RIGHT
}
