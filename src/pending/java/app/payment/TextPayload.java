/*
 * DescriptorFactory subtype that only carries one fixed text string.
 */
package app.payment;

import app.audio.DescriptorFactory;

public final class TextPayload extends DescriptorFactory {
    public final String text;

    public TextPayload(final String text) {
        this.text = text;
    }
}
