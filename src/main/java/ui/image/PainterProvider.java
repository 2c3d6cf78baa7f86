/*
 * Abstract source of a Painter; each subclass decides how providePainter produces it.
 */
package ui.image;

import androidx.compose.ui.graphics.painter.Painter;

/**
 * Supplies a Painter.
 */
public abstract class PainterProvider {
    public abstract Painter providePainter();
}
