/*
 * Resolves a map of providers into a map of values: each get builds a fresh map by calling get on
 * every contributed provider, in the contributing map's iteration order, and returns an
 * unmodifiable view of it.
 */
package app.di;

import dagger.internal.DaggerCollections;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A map source that resolves each contributed provider when asked for the map. */
public final class MapProviderFactory extends BaseMapProvider {
  public static final int DEFAULT_INDEX;

  static {
    DEFAULT_INDEX = 0;
    InstanceFactory.of(Collections.EMPTY_MAP);
  }

  @Override
  public final Object get() {
    Map contributions = contributingMap;
    Map result = DaggerCollections.newLinkedHashMapWithExpectedSize(contributions.size());
    for (Map.Entry entry : (Set<Map.Entry>) contributions.entrySet()) {
      // Each value must be a Provider2; any other type fails here with ClassCastException.
      result.put(entry.getKey(), ((Provider2) entry.getValue()).get());
    }

    return Collections.unmodifiableMap(result);
  }

  public MapProviderFactory(LinkedHashMap contributingMap) {
    super(contributingMap);
  }
}
