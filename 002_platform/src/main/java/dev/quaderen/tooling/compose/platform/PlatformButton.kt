/*
 * Describes a button whose scale, shape, glow, colours, elevation and border each hold one value
 * per interaction state, and declares PlatformButton with expect so each platform target supplies
 * its body. Every holder resolves its value through the private pick, which reads focus and press
 * from the InteractionSource as Compose state, so the chosen value recomposes as those change.
 * Holders whose pick call passes true for enabled never return a disabled value.
 */
package dev.quaderen.tooling.compose.platform

import androidx.compose.foundation.*
import androidx.compose.foundation.interaction.*
import androidx.compose.foundation.layout.*
import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.*
import androidx.compose.ui.unit.Dp

@Composable
expect fun PlatformButton(
    onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, scale: PlatformButtonScale,
    glow: PlatformButtonGlow, shape: PlatformButtonShape, colors: PlatformButtonColors, elevation: PlatformButtonElevation,
    border: PlatformButtonBorder, contentPadding: PaddingValues, interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit
)

class PlatformGlow(val elevationColor: Color, val elevation: Dp)

class PlatformButtonScale(
    val scale: Float, val focusedScale: Float, val pressedScale: Float, val disabledScale: Float, val focusedDisabledScale: Float
) {
    @Composable
    fun scale(enabled: Boolean, source: InteractionSource) =
        source.pick(enabled, scale, focusedScale, pressedScale, disabledScale, focusedDisabledScale)
}

class PlatformButtonShape(
    val shape: Shape, val focusedShape: Shape, val pressedShape: Shape, val disabledShape: Shape, val focusedDisabledShape: Shape
) {
    @Composable
    fun shape(enabled: Boolean, source: InteractionSource) =
        source.pick(enabled, shape, focusedShape, pressedShape, disabledShape, focusedDisabledShape)
}

class PlatformButtonGlow(val glow: PlatformGlow, val focusedGlow: PlatformGlow, val pressedGlow: PlatformGlow) {
    @Composable
    fun glow(source: InteractionSource) = source.pick(true, glow, focusedGlow, pressedGlow)
}

class PlatformButtonColors(
    val containerColor: Color, val contentColor: Color, val focusedContainerColor: Color, val focusedContentColor: Color,
    val pressedContainerColor: Color, val pressedContentColor: Color, val disabledContainerColor: Color,
    val disabledContentColor: Color
) {
    @Composable
    fun colors(source: InteractionSource) = ButtonColors(
        source.pick(true, containerColor, focusedContainerColor, pressedContainerColor),
        source.pick(true, contentColor, focusedContentColor, pressedContentColor), disabledContainerColor, disabledContentColor
    )
}

class PlatformButtonElevation(val elevation: Dp, val focusedElevation: Dp, val pressedElevation: Dp) {
    @Composable
    fun elevation(enabled: Boolean, source: InteractionSource) = source.pick(enabled, elevation, focusedElevation, pressedElevation)

    @Composable
    fun elevation() = ButtonDefaults.buttonElevation(elevation, pressedElevation, focusedElevation)
}

class PlatformButtonBorder(
    val border: BorderStroke, val focusedBorder: BorderStroke, val pressedBorder: BorderStroke,
    val disabledBorder: BorderStroke, val focusedDisabledBorder: BorderStroke
) {
    @Composable
    fun borderStrokeOrNull(enabled: Boolean, source: InteractionSource): BorderStroke? =
        source.pick(enabled, border, focusedBorder, pressedBorder, disabledBorder, focusedDisabledBorder)
}

/**
 * Precedence is disabled over pressed over focused: enabled false while focused gives
 * focusedDisabled, and enabled while both pressed and focused gives pressed. When omitted,
 * disabled falls back to value and focusedDisabled to disabled, so three-value holders return the
 * resting value when disabled.
 */
@Composable
private fun <T> InteractionSource.pick(enabled: Boolean, value: T, focused: T, pressed: T, disabled: T = value, focusedDisabled: T = disabled): T {
    val isFocused = collectIsFocusedAsState().value
    val isPressed = collectIsPressedAsState().value
    return if (!enabled) (if (isFocused) focusedDisabled else disabled) else if (isPressed) pressed else if (isFocused) focused else value
}
