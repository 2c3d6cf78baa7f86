package app.payment

/** The mode of the full card emission the SDK asks for (AskForFullEmission.mode). */
abstract class EmissionMode
