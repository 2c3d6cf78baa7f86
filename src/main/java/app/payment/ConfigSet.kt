package app.payment

/** The payment features by key; a key that is absent counts as disabled. */
class ConfigSet(val features: Map<ConfigKey, BnplFeatureHandler>)
