/*
 * Counts the values a preview parameter provider supplies; both methods return the same count.
 */
package app.util

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

object PreviewValues {

    fun countValues(provider: PreviewParameterProvider<*>): Int {
        return provider.values.count()
    }

    fun countValuesOf(provider: PreviewParameterProvider<*>): Int {
        return countValues(provider)
    }
}
