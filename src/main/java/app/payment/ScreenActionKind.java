package app.payment;

/** What BnplFlagsHandler is asked: whether the feature is enabled, or its text. */
public enum ScreenActionKind implements ScreenAction {
    ENABLED,
    TEXT
}
