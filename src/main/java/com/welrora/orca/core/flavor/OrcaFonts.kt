package com.welrora.orca.core.flavor

import androidx.annotation.FontRes
import java.io.File

/**
 * The font and size (in sp) of each text style. The defaults use the platform's sans-serif faces.
 */
data class OrcaFonts(
    val screenHeader: Font = Font.FromFile(MEDIUM, 17),
    val screenTitle: Font = Font.FromFile(MEDIUM, 24),
    val screenMessage: Font = Font.FromFile(REGULAR, 16),
    val popupHeader: Font = Font.FromFile(MEDIUM, 17),
    val popupMessage: Font = Font.FromFile(REGULAR, 15),
    val popupTitle: Font = Font.FromFile(MEDIUM, 20),
    val primaryButton: Font = Font.FromFile(MEDIUM, 16),
    val secondaryButton: Font = Font.FromFile(MEDIUM, 16),
    val inputField: Font = Font.FromFile(REGULAR, 16),
    val inputFieldPlaceholder: Font = Font.FromFile(REGULAR, 16),
    val inputFieldTitle: Font = Font.FromFile(REGULAR, 13),
    val inputFieldStatus: Font = Font.FromFile(REGULAR, 13),
    val scannerInstructionText: Font = Font.FromFile(MEDIUM, 17),
    val confirmationScreenTitle: Font = Font.FromFile(MEDIUM, 24),
    val confirmationScreenCheckpoints: Font = Font.FromFile(REGULAR, 16),
    val tableElementTitle: Font = Font.FromFile(MEDIUM, 16),
    val tableElementDescription: Font = Font.FromFile(REGULAR, 14),
    val instructionsLink: Font = Font.FromFile(MEDIUM, 14),
    val hintText: Font = Font.FromFile(REGULAR, 14)
) {
    /**
     * A font face, from the app's font resources or from a font file, and its size in sp.
     */
    sealed class Font {
        abstract val size: Int

        data class FromFontRes(@FontRes val fontRes: Int, override val size: Int) : Font()
        data class FromFile(val file: File, override val size: Int) : Font()
    }

    private companion object {
        val REGULAR = File("/system/fonts/Roboto-Regular.ttf")
        // Android 12 and later have no Roboto-Medium.ttf: their Roboto-Regular.ttf holds every weight.
        val MEDIUM = File("/system/fonts/Roboto-Medium.ttf").takeIf { it.exists() } ?: REGULAR
    }
}
