/*
 * Builds full-screen intro pages in Compose. introScreenWithAnimation fills the body slot of
 * genericIntroScreen with a LottieBox. genericIntroScreen places a TopBar showing the title inside
 * OrcaScaffold, then a weighted column of body, subtitle and description, and below it the
 * optional header, middle and footer slots.
 */
package com.welrora.sdk.internal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * animationRes and iterations go to LottieBox unchanged. Unless the caller passes iterations, it
 * is Int.MAX_VALUE.
 */
@Composable
internal fun introScreenWithAnimation(
    title: String, subtitle: String, description: String,
    header: @Composable (() -> Unit)? = null, middle: @Composable (() -> Unit)? = null,
    footer: @Composable (() -> Unit)? = null, animationRes: Int, iterations: Int = Int.MAX_VALUE
) = genericIntroScreen(
        title = title, body = {
            LottieBox(Modifier, animationRes, iterations)
            },
        subtitle = subtitle, description = description, header = header,
        middle = middle, footer = footer
    )

/**
 * When no state is passed, a ScaffoldState is remembered for this composition, so it survives
 * recomposition.
 */
@Composable
private fun genericIntroScreen(
    state: ScaffoldState = rememberScaffoldState(),
    title: String, body: @Composable () -> Unit, subtitle: String, description: String,
    header: @Composable (() -> Unit)? = null, middle: @Composable (() -> Unit)? = null,
    footer: @Composable (() -> Unit)? = null
) = OrcaScaffold(
    Modifier.fillMaxSize(), state, { TopBar(titleText = title) },
    {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) makes this column take all height left over after the header, middle and
            // footer are measured, so those slots sit at the bottom of the screen.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // With fill = false the body may shrink to leave room for the texts below it, but
                // it never stretches past its own measured size.
                Box(modifier = Modifier.weight(1f, fill = false), contentAlignment = Alignment.TopStart) { body() }
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = subtitle,
                    modifier = Modifier.withBorder("titleView"),
                    textAlign = TextAlign.Left,
                    overflow = TextOverflow.Ellipsis,
                    style = OrcaTheme.typography.screenTitle,
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = description,
                    modifier = Modifier.withBorder("descriptionView"),
                    textAlign = TextAlign.Left,
                    overflow = TextOverflow.Ellipsis,
                    style = OrcaTheme.typography.screenMessage,
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
            // The 24dp gap follows the header only when a header is given, so an absent header
            // leaves no empty space.
            header?.let { it(); Spacer(modifier = Modifier.height(24.dp)) }
            // Missing slots are replaced by empty boxes of the same height
            middle?.let { it() } ?: Box(modifier = Modifier.height(InputDimens.size).fillMaxWidth())
            footer?.let { it() } ?: Box(modifier = Modifier.height(InputDimens.size).fillMaxWidth())
        }
    }
)
