package app.image.decode;

import app.coroutines.actions.ImageRequest;

/**
 * Builds a Fetcher for the given data and request.
 */
public interface ResultFactory {
    Fetcher create(Object obj, ImageRequest imageRequest);
}
