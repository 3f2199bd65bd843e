/*
 * Compose modifiers that animate a scale change and draw a coloured shadow from a PlatformGlow's
 * elevation.
 */
package dev.quaderen.tooling.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.*
import androidx.compose.ui.graphics.Shape

import dev.quaderen.tooling.compose.platform.PlatformGlow

/**
 * animateFloatAsState eases toward each new scale, so a change from 1f to 1.1f plays out over
 * several frames rather than at once.
 */
@Composable
fun Modifier.animatedScale(scale: Float, interactionSource: InteractionSource) = this.scale(animateFloatAsState(scale).value)

fun Modifier.glow(shape: Shape, glow: PlatformGlow) = shadow(glow.elevation, shape, spotColor = glow.elevationColor)
