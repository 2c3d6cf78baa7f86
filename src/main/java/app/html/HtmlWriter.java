/*
 * Writes text into an Appendable in one of two modes chosen at construction: mode 0 goes through
 * the Appendable interface and turns IOException into CallbackException, while any other mode
 * casts the target to StringBuilder and appends directly. The create factory picks mode 1 for a
 * StringBuilder that ParcelListHelper.isSupported accepts, and mode 0 otherwise. Only mode 1 makes
 * toString return the written text. It also provides null-tolerant lowercasing helpers and a fixed
 * list of form element names.
 */
package app.html;

import app.core.contracts.CallbackException;
import helpers.ParcelListHelper;

import java.io.IOException;
import java.util.Locale;

public final class HtmlWriter {


    public final int mode;
    public final Appendable output;

    /**
     * Null becomes the empty string, so callers never get null back; Locale.ROOT keeps the result
     * the same under locales such as Turkish.
     */
    public static String lowerCase(String value) {
        String lowerCase = value != null ? value.toLowerCase(Locale.ROOT) : "";
        return lowerCase;
    }

    /**
     * Lowercases before trimming, so null yields "" and, for example, "  TextArea " yields
     * "textarea".
     */
    public static  String normalize(String value) {
        String normalized = lowerCase(value);
        String trimmed = normalized.trim();
        return trimmed;
    }

    /**
     * Any mode other than 0 requires sb to be a StringBuilder, or append fails with
     * ClassCastException.
     */
    public HtmlWriter(Appendable sb, int i) {
        this.mode = i;
        this.output = sb;
    }

    public static  HtmlWriter create(StringBuilder sb) {
        if (ParcelListHelper.isSupported(sb)) {
            HtmlWriter writer = new HtmlWriter(sb, 1);
            return writer;
        } else {
            HtmlWriter writer = new HtmlWriter(sb, 0);
            return writer;
        }
    }

    public HtmlWriter append(String s) {
        switch (this.mode) {
            case 0:
                try {
                    this.output.append(s);
                } catch (IOException e) {
                    // Wrapping lets the method stay free of checked exceptions while keeping the
                    // cause.
                    throw new CallbackException(e);
                }
                break;
            default:
                StringBuilder sb = (StringBuilder) this.output;
                sb.append((CharSequence) s);
                break;
        }
        return this;
    }

    public HtmlWriter append(char c) {
        switch (this.mode) {
            case 0:
                try {
                    this.output.append(c);
                } catch (IOException e) {
                    throw new CallbackException(e);
                }
                break;
            default:
                StringBuilder sb = (StringBuilder) this.output;
                sb.append(c);
                break;
        }
        return this;
    }

    @Override
    public  String toString() {
        // In mode 0 this returns the default Object string, not the appended content.
        switch (this.mode) {
            case 1:
                StringBuilder sb = (StringBuilder) this.output;
                String result = sb.toString();
                return result;
            default:
                return super.toString();
        }
    }

    static {

        // Assigned in the static block before the declaration, which Java allows because the field
        // is only written here, not read.
        String[] elements = new String[]{"input", "keygen", "object", "select", "textarea"};

        FORM_ELEMENTS = elements;
    }

    public static final String[] FORM_ELEMENTS;
}
