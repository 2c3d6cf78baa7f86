/*
 * Value-style UiEvent that carries a list of image URLs and the index of the one tapped. Equality,
 * hashing and the text form all derive from those two fields, so two events with equal lists and
 * the same index compare equal.
 */
package app.chat3;

import java.util.ArrayList;

public final class ImageTappedEvent extends UiEvent {
    public final ArrayList urls;
    public final int initialIndex;
    public ImageTappedEvent(int initialIndex, ArrayList urls) {
        this.urls = urls;
        this.initialIndex = initialIndex;
    }
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ImageTappedEvent) {
                ImageTappedEvent event = (ImageTappedEvent) other;
                // ArrayList.equals compares element by element in order; urls must be non-null
                // here and in hashCode, or a NullPointerException is thrown.
                if (this.urls.equals(event.urls) && this.initialIndex == event.initialIndex) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        int result = this.urls.hashCode() * 31;
        // Example: a list hash of 10 and an initialIndex of 2 give 10 * 31 + 2 = 312.
        return this.initialIndex + result;
    }
    @Override
    public final String toString() {
        String str = "ImageTapped(urls=";
        final StringBuilder stringBuilder = new StringBuilder(str);
        final ArrayList urls = this.urls;
        final String str2 = ", initialIndex=";
        stringBuilder.append(urls);
        stringBuilder.append(str2);
        stringBuilder.append(this.initialIndex);
        stringBuilder.append(')');
        // Produces text such as "ImageTapped(urls=[a, b], initialIndex=1)".
        return stringBuilder.toString();
    }
}
