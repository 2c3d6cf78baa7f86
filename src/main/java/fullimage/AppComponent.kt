package fullimage

import androidx.compose.ui.graphics.Color

/**
 * Colours of the full-screen image viewer: a black backdrop with white text.
 */
internal object AppComponent {

    val backgroundColor = Color.Black

    val textColor = Color.White
}
