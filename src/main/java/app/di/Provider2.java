package app.di;

import dagger.internal.Provider;

/** Provider type shared by the injection helpers in this package. */
public interface Provider2 extends Provider {}
