/*
 * Carries a selected card position as a Dimension subtype.
 */
package app.payment

import io.codec.Dimension

internal class CardSelected(val selectedCardPosition: CardPosition) : Dimension()
