/*
 * Tells whether the composition's configuration reports a television UI mode, by masking uiMode
 * down to its type bits.
 */
package dev.quaderen.tooling

import android.content.res.Configuration.*
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

object Platform {
    @Composable
    fun rememberIsTv() = LocalConfiguration.current.uiMode and UI_MODE_TYPE_MASK == UI_MODE_TYPE_TELEVISION
}
