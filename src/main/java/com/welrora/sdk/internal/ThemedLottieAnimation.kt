/*
 * Plays a Lottie animation from a raw resource, recoloured with theme colours. The loaded
 * composition feeds animateLottieCompositionAsState, and its progress keys a LaunchedEffect that
 * restarts a separate animatable from that progress. The animatable's composition and progress are
 * what get drawn. Dynamic colour properties override layers matched by key paths, and a remembered
 * flag reports the final progress once.
 */
package com.welrora.sdk.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale

import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty

/**
 * The caller can override only the first four colours; the ten illustration key paths below always
 * use fixed palette entries. With the default Immediately behavior, a cancelled animate call stops
 * at once instead of finishing its iteration.
 */
@Composable
internal fun ThemedLottieAnimation(
    modifier: Modifier = Modifier,
    isPlaying: Boolean = true,
    restartOnPlay: Boolean = true,
    primaryColor: Color = OrcaTheme.colors.primary,
    secondaryColor: Color = OrcaTheme.colors.accent,
    tertiaryColor: Color = OrcaTheme.colors.palette.primary,
    quaternaryColor: Color = OrcaTheme.colors.animationQuaternary,
    iterations: Int = 1,
    speed: Float = 1f,
    clipSpec: LottieClipSpec? = null,
    rawRes: Int,
    behavior: LottieCancellationBehavior = LottieCancellationBehavior.Immediately,
    onProgressChanged: (Float) -> Unit = {},
    scale: ContentScale = ContentScale.Fit
) {
    // It is remembered without keys, so once set it stays true across recompositions. Changing
    // rawRes or iterations will not report progress again unless this composable leaves and
    // re-enters composition.
    var isProgressChangedCallbackInvoked by remember { mutableStateOf(false) }

    val animatable = rememberLottieAnimatable()
    // The composition loads asynchronously, so its unwrapped value is null until loading finishes.
    val composition = rememberLottieComposition(spec = LottieCompositionSpec.RawRes(rawRes))

    // This state only tracks progress under the given playback settings; the frames themselves are
    // drawn from the animatable below.
    val progressState = animateLottieCompositionAsState(
        composition.unwrapComposition(),
        isPlaying = isPlaying,
        restartOnPlay = restartOnPlay,
        clipSpec = clipSpec,
        speed = speed,
        iterations = iterations,
        cancellationBehavior = behavior
    )

    // The "**" segments match any depth. For example, a layer named "primary" inside any group
    // takes primaryColor.
    val properties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR,
            value = primaryColor.toArgb(),
            keyPath = arrayOf("**", "primary", "**")
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR,
            value = secondaryColor.toArgb(),
            keyPath = arrayOf("**", "secondary", "**")
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR,
            value = tertiaryColor.toArgb(),
            keyPath = arrayOf("**", "tertiary", "**")
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR,
            value = quaternaryColor.toArgb(),
            keyPath = arrayOf("**", "quaternary", "**")
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR,
            value = OrcaTheme.colors.palette.primary.toArgb(),
            keyPath = arrayOf("**", ".fl-illustration-primary-background", "**")
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR,
            value = OrcaTheme.colors.palette.primary.toArgb(),
            keyPath = arrayOf("**", ".fl-illustration-primary-foreground", "**")
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR,
            value = OrcaTheme.colors.palette.caution.toArgb(),
            keyPath = arrayOf("**", ".fl-illustration-caution-background", "**")
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR,
            value = OrcaTheme.colors.palette.caution.toArgb(),
            keyPath = arrayOf("**", ".fl-illustration-caution-foreground", "**")
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR,
            value = OrcaTheme.colors.palette.warning.toArgb(),
            keyPath = arrayOf("**", ".fl-illustration-warning-background", "**")
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR,
            value = OrcaTheme.colors.palette.warning.toArgb(),
            keyPath = arrayOf("**", ".fl-illustration-warning-foreground", "**")
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR,
            value = OrcaTheme.colors.palette.danger.toArgb(),
            keyPath = arrayOf("**", ".fl-illustration-danger-background", "**")
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR,
            value = OrcaTheme.colors.palette.danger.toArgb(),
            keyPath = arrayOf("**", ".fl-illustration-danger-foreground", "**")
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR,
            value = OrcaTheme.colors.palette.success.toArgb(),
            keyPath = arrayOf("**", ".fl-illustration-success-background", "**")
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR,
            value = OrcaTheme.colors.palette.success.toArgb(),
            keyPath = arrayOf("**", ".fl-illustration-success-foreground", "**")
        )
    )

    // The key includes the progress, so each progress change cancels the running effect and starts
    // a new animate call from the current value.
    LaunchedEffect(key1 = composition.unwrapComposition(), key2 = progressState.progress) {
        // Seeding initialProgress from the state keeps the restarted animatable in step with
        // progressState instead of rewinding to the clip start.
        animatable.animate(
            composition = composition.unwrapComposition(),
            iterations = iterations,
            speed = speed,
            clipSpec = clipSpec,
            initialProgress = progressState.progress,
            cancellationBehavior = behavior,
        )
    }

    // Report the final progress only once, after the animation has finished.
    if (progressState.isAtEnd && progressState.progress != 0f && !isProgressChangedCallbackInvoked) {
        // This runs during composition rather than in an effect. With iterations = 1 and no
        // clipSpec, isAtEnd becomes true at progress 1f, so the callback receives 1f once. The
        // non-zero check keeps an end state at 0f from being reported.
        onProgressChanged.invoke(progressState.progress)
        // Writing this state triggers another recomposition, and the guard above stops the
        // callback from firing again.
        isProgressChangedCallbackInvoked = true
    }

    // It draws the animatable's composition and progress, so what appears follows the effect above
    // rather than progressState directly.
    LottieAnimation(
        composition = animatable.composition,
        progress = animatable.progress,
        modifier = modifier,
        dynamicProperties = properties,
        contentScale = scale
    )
}

/**
 * It returns null while the composition is still loading or after it fails to load.
 */
private fun LottieCompositionResult.unwrapComposition() = value
