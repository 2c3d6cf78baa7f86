package app.steps

/** The base (under its R8 name) of the SPay SDK's step constants; StepSet's instances extend it. */
abstract class Preconditions2
