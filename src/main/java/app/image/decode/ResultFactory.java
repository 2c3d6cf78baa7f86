/*
 * Turns a data object and its ImageRequest into a Fetcher for that pair.
 */
package app.image.decode;

import coil.request.ImageRequest;

public interface ResultFactory {
    Fetcher create(Object obj, ImageRequest imageRequest);
}
