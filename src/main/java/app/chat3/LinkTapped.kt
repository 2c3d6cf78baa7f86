/*
 * UI event carrying the URL of a tapped link.
 */
package app.chat3

internal data class LinkTapped(val url: String) : UiEvent()
