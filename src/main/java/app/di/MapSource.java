package app.di;

/** Descriptor interface for map providers. */
public interface MapSource extends Provider2 {}
