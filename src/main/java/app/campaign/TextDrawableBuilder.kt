package app.campaign

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.Shape

/**
 * Settings LetterDrawable is built from. textSize -1 lets the drawable size the text from its
 * bounds.
 */
class TextDrawableBuilder {
    var text: String = ""

    var color: Int = Color.GRAY

    var textSize: Int = -1

    var typeface: Typeface? = Typeface.create("sans-serif-light", Typeface.NORMAL)

    var shape: Shape = RectShape()
}
