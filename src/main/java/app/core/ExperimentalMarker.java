/*
 * Declares an empty annotation with default retention and no elements.
 */
package app.core;

public @interface ExperimentalMarker
{
}
