package app.payment;

public enum ScreenState
{
    /**
     * Seven distinct constants told apart only by identity, since this enum adds no fields.
     */
    initial,
    loading,
    success,
    failure,
    empty,
    retry,
    completed
}
