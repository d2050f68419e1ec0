package com.welrora.nfc.internal

// Finds the [tag] byte sequence in [this] byte array.
// Returns the index of the first match, or -1 if not found.
internal fun ByteArray.indexOf(tag: ByteArray): Int {
    // An empty tag matches at index 0.
    if (tag.isEmpty()) {
        return 0
    }
    // If tag is longer than this array, the range is empty and -1 is returned; for example,
    // [1,2,3,2,3].indexOf([2,3]) returns 1.
    for (start in 0..size - tag.size) {
        var matched = true
        for (index in tag.indices) {
            if (this[start + index] != tag[index]) {
                matched = false
                break
            }
        }
        if (matched) {
            return start
        }
    }
    return -1
}
