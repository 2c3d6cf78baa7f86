package app.di;

import java.util.Collections;

import java.util.LinkedHashMap;
import java.util.Map;

/** Base class for map sources that hold an unmodifiable view of their contributions. */
public abstract class BaseMapProvider implements MapSource {
  public final Map contributingMap;

  public BaseMapProvider(LinkedHashMap contributingMap) {
    // Only a read-only view is stored, so callers of get() cannot change the contributions through
    // it.
    this.contributingMap = Collections.unmodifiableMap(contributingMap);
  }
}
