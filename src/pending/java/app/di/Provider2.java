package app.di;

import app.inject.Provider;

/** Provider type shared by the injection helpers in this package. */
public interface Provider2 extends Provider {}
