package app.payment

/** Which helpers screen to open (ShowHelperScreen.helperScreenMode). */
abstract class HelperScreenMode
