package event

/** The base of the SPay SDK's screen events (the helpers screen's hint-close click extends it). */
abstract class Preconditions2
