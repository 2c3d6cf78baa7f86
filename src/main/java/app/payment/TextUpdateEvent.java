package app.payment;

/** A feature event that replaces the handler's text (BnplFlagsHandler). */
public final class TextUpdateEvent extends ActivityComponent2 {
    public final String text;

    public TextUpdateEvent(String text) {
        this.text = text;
    }
}
