package app.di;

import dagger.Lazy;

import java.util.LinkedHashMap;

/** A map source that returns its contributed map as is. */
public final class PrebuiltMapProvider extends BaseMapProvider implements Lazy {
  @Override
  public final Object get() {
    // Returns the stored read-only map itself, with no provider resolution.
    return contributingMap;
  }

  public PrebuiltMapProvider(LinkedHashMap contributingMap) {
    super(contributingMap);
  }
}
