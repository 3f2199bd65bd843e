// Plain stand-in for androidx.tv:tv-material, served nowhere here: what PlatformButton calls. Button leaves out
// scale, glow and border.
package androidx.tv.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.*
import androidx.compose.foundation.layout.*
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.*
import androidx.compose.ui.unit.Dp

class Glow(val elevationColor: Color, val elevation: Dp)

typealias Border = BorderStroke

// In the order of ButtonDefaults' parameters
typealias ButtonScale = List<Float>
typealias ButtonGlow = List<Glow>
typealias ButtonShape = List<Shape>
typealias ButtonBorder = List<Border>
typealias ButtonColors = List<Color>

object ButtonDefaults {
    fun <T> scale(scale: T, focusedScale: T, pressedScale: T, disabledScale: T, focusedDisabledScale: T) =
        listOf(scale, focusedScale, pressedScale, disabledScale, focusedDisabledScale)

    fun <T> glow(glow: T, focusedGlow: T, pressedGlow: T) = listOf(glow, focusedGlow, pressedGlow)

    fun <T> shape(shape: T, focusedShape: T, pressedShape: T, disabledShape: T, focusedDisabledShape: T) =
        listOf(shape, focusedShape, pressedShape, disabledShape, focusedDisabledShape)

    fun <T> colors(
        containerColor: T, contentColor: T, focusedContainerColor: T, focusedContentColor: T,
        pressedContainerColor: T, pressedContentColor: T, disabledContainerColor: T, disabledContentColor: T
    ) = listOf(
        containerColor, contentColor, focusedContainerColor, focusedContentColor,
        pressedContainerColor, pressedContentColor, disabledContainerColor, disabledContentColor
    )

    fun <T> border(border: T, focusedBorder: T, pressedBorder: T, disabledBorder: T, focusedDisabledBorder: T) =
        listOf(border, focusedBorder, pressedBorder, disabledBorder, focusedDisabledBorder)
}

/**
 * Only the first shape and the first two colours are used, so focused, pressed and disabled looks
 * never show, unlike the tv-material Button, which switches them by interaction state.
 */
@Composable
fun Button(
    onClick: () -> Unit, modifier: Modifier, enabled: Boolean, scale: ButtonScale, glow: ButtonGlow, shape: ButtonShape,
    colors: ButtonColors, tonalElevation: Dp, border: ButtonBorder, contentPadding: PaddingValues,
    interactionSource: MutableInteractionSource, content: @Composable RowScope.() -> Unit
) = Surface(onClick, modifier, enabled, shape[0], colors[0], colors[1], tonalElevation, interactionSource = interactionSource) {
    Row(Modifier.padding(contentPadding), content = content)
}
