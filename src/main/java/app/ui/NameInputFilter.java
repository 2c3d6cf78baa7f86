/*
 * Input filter chosen by mode. Mode 0 cleans the inserted text with a per-character pattern, and
 * any other mode hands all six arguments to SpayOtpTextView.a.
 */
package app.ui;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Pattern;

import spay.sdk.view.otpTextView.SpayOtpTextView;


public final class NameInputFilter implements InputFilter {

    public final int mode;

    public NameInputFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final CharSequence filter(CharSequence src, int start, int end, Spanned dest, int dstart, int dend) {
        switch (mode) {
            case 0:
                // keeps only letters, hyphens and spaces
                boolean allValid = true;
                StringBuilder filtered = new StringBuilder(end - start);
                for (int index = start; index < end; ++index) {
                    char ch = src.charAt(index);
                    // Each character is tested on its own, so the pattern's + always meets exactly
                    // one character; \p{L} matches letters of any script.
                    if (Pattern.compile("^[\\p{L}\\- ]+$").matcher(String.valueOf(ch)).matches()) {
                        filtered.append(ch);
                    } else {
                        allValid = false;
                    }
                }

                // Returning null tells Android to keep the insertion unchanged. This also covers
                // an empty insertion such as a deletion, where the loop never runs. E.g. inserting
                // "Ann3-" returns "Ann-".
                if (allValid) {
                    return null;
                } else if (src instanceof Spanned) {
                    SpannableString spannable = new SpannableString(filtered);
                    TextUtils.copySpansFrom((Spanned) src, start, filtered.length(), (Class) null, spannable, 0);
                    return spannable;
                } else {
                    return filtered;
                }
            default:
                return SpayOtpTextView.a(src, start, end, dest, dstart, dend);
        }
    }
}
