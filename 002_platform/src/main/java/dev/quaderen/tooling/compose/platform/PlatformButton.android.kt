/*
 * Draws a button on Android, using the TV Material 3 Button on TV devices and the regular Material
 * 3 Button elsewhere, both styled from the same platform-neutral style objects. On TV each style
 * object is turned into its TV ButtonDefaults counterpart through the asTv extensions below.
 * Elsewhere each style is resolved to one value from the enabled flag and the interaction source
 * and applied directly. A single interaction source feeds the button and every resolver, so the
 * focus and press state used for styling matches the button's own.
 */
package dev.quaderen.tooling.compose.platform

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.tv.material3.Border
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonBorder
import androidx.tv.material3.ButtonColors
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.ButtonGlow
import androidx.tv.material3.ButtonScale
import androidx.tv.material3.ButtonShape
import androidx.tv.material3.Glow
import androidx.compose.material3.Button as MaterialButton

import dev.quaderen.tooling.Platform
import dev.quaderen.tooling.compose.animatedScale
import dev.quaderen.tooling.compose.glow

@Composable
actual fun PlatformButton(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    scale: PlatformButtonScale,
    glow: PlatformButtonGlow,
    shape: PlatformButtonShape,
    colors: PlatformButtonColors,
    elevation: PlatformButtonElevation,
    border: PlatformButtonBorder,
    contentPadding: PaddingValues,
    interactionSource: MutableInteractionSource?,
    content: @Composable (RowScope.() -> Unit)
) {
    // A null argument gets a source that is remembered, so it survives recomposition; a
    // caller-supplied source is used as is, so the caller can observe the same interactions.
    val interaction = interactionSource ?: remember { MutableInteractionSource() }

    if (Platform.rememberIsTv()) {
        // The TV Button switches scale, glow, shape, colors and border per state by itself, so
        // whole state sets are passed; only elevation is resolved here to one tonal value.
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            scale = scale.asTv(),
            glow = glow.asTv(),
            shape = shape.asTv(),
            colors = colors.asTv(),
            tonalElevation = elevation.elevation(enabled, interaction),
            border = border.asTv(),
            contentPadding = contentPadding,
            interactionSource = interaction,
            content = content
        )
    } else {
        // Outside TV, scale and glow are emulated through modifiers on the Material 3 button
        val resolvedShape: Shape = shape.shape(enabled, interaction)
        // The resolved shape is reused for both the glow modifier and the button, so the glow
        // follows the button outline; a null from borderStrokeOrNull means no border is drawn.
        MaterialButton(
            onClick = onClick,
            modifier = modifier
                .animatedScale(
                    scale = scale.scale(enabled, interaction),
                    interactionSource = interaction
                 )
                .glow(
                    resolvedShape,
                    glow.glow(interaction)
                 ),
            enabled = enabled,
            interactionSource = interaction,
            shape = resolvedShape,
            colors = colors.colors(interaction),
            elevation = elevation.elevation(),
            border = border.borderStrokeOrNull(enabled, interaction),
            contentPadding = contentPadding,
            content = content
        )
    }
}

/**
 * Each of the five scale states maps one to one onto the TV parameter of the same name, with
 * nothing derived.
 */
fun PlatformButtonScale.asTv(): ButtonScale = ButtonDefaults.scale(
    scale = scale,
    focusedScale = focusedScale,
    pressedScale = pressedScale,
    disabledScale = disabledScale,
    focusedDisabledScale = focusedDisabledScale
)

fun PlatformButtonGlow.asTv(): ButtonGlow = ButtonDefaults.glow(
    glow = glow.asTv(),
    focusedGlow = focusedGlow.asTv(),
    pressedGlow = pressedGlow.asTv()
)

fun PlatformButtonShape.asTv(): ButtonShape = ButtonDefaults.shape(
    shape = shape,
    focusedShape = focusedShape,
    pressedShape = pressedShape,
    disabledShape = disabledShape,
    focusedDisabledShape = focusedDisabledShape
)

/**
 * Composable because the TV ButtonDefaults.colors it calls is a composable function.
 */
@Composable
fun PlatformButtonColors.asTv(): ButtonColors = ButtonDefaults.colors(
    containerColor = containerColor,
    contentColor = contentColor,
    focusedContainerColor = focusedContainerColor,
    focusedContentColor = focusedContentColor,
    pressedContainerColor = pressedContainerColor,
    pressedContentColor = pressedContentColor,
    disabledContainerColor = disabledContainerColor,
    disabledContentColor = disabledContentColor
)

@Composable
fun PlatformButtonBorder.asTv(): ButtonBorder = ButtonDefaults.border(
    border = border.asTv(),
    focusedBorder = focusedBorder.asTv(),
    pressedBorder = pressedBorder.asTv(),
    disabledBorder = disabledBorder.asTv(),
    focusedDisabledBorder = focusedDisabledBorder.asTv()
)

/**
 * Keeps the glow color and elevation unchanged in the TV Glow type.
 */
fun PlatformGlow.asTv(): Glow = Glow(elevationColor = elevationColor, elevation = elevation)

fun BorderStroke.asTv(): Border = this
