package app.device

/**
 * Holds the assisted factories by view-model class; app.injection.AssistedFactoryMapProvider builds
 * it for every kind but 0.
 */
class DeviceMapProvider(val assistedFactories: Map<Class<*>, Any?>)
