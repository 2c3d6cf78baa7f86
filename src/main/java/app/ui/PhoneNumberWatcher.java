/*
 * Rewrites an editable phone field into a +7 mask after every edit and keeps the cursor next to
 * the same digit. beforeTextChanged records whether the edit removes text. afterTextChanged
 * reduces the text to digits, counts the digits before the cursor, rebuilds the text with
 * formatPhone and maps that count onto the mask.
 */
package app.ui;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

/**
 * TextWatcher for phone number formatting +7 (XXX) XXX-XX-XX
 */
public final class PhoneNumberWatcher implements TextWatcher {

    public boolean isDeleting = false;

    /**
     * Set while afterTextChanged rewrites the text, because clear and append fire the watcher
     * again; the nested calls then return at once instead of recursing.
     */
    public boolean isUpdating;

    @Override
    public void afterTextChanged(Editable s) {
        if (!isUpdating) {
            isUpdating = true;
            String text = s.toString();
            String digits = extractDigits(text);
            int selectionEnd = Selection.getSelectionEnd(s);
            int digitsBeforeCursor;
            if (digits.length() == 0) {
                digitsBeforeCursor = 0;
            } else if (selectionEnd == s.length()) {
                digitsBeforeCursor = extractDigits(s.toString()).length();
            } else {
                String beforeCursor = s.toString().substring(0, selectionEnd);
                digitsBeforeCursor = extractDigits(beforeCursor).length();
            }

            text = formatPhone(digits);
            // shift the cursor past the mask characters inserted before it
            int cursor;
            // The offset is the number of mask characters before the digit: 0 digits put the
            // cursor after "+7" (2), under 3 digits after "+7 (" (n+4), 3 to 6 digits after ") "
            // (n+6), and each dash adds one more. E.g. 5 digits in "+7 (123) 45" give 11.
            if (digitsBeforeCursor != 0) {
                // With 3 digits during a deletion, the cursor goes to 7, just before ")".
                // Backspace after ") " removes the space, and formatPhone adds it back, so cursor
                // 9 would keep the user stuck there.
                if (digitsBeforeCursor >= 3 && (digitsBeforeCursor != 3 || !isDeleting)) {
                    if (digitsBeforeCursor < 7) {
                        cursor = digitsBeforeCursor + 6;
                    } else if (digitsBeforeCursor < 9) {
                        cursor = digitsBeforeCursor + 7;
                    } else if (digitsBeforeCursor < 11) {
                        cursor = digitsBeforeCursor + 8;
                    } else {
                        cursor = digitsBeforeCursor;
                    }
                } else {
                    cursor = digitsBeforeCursor + 4;
                }
            } else {
                cursor = digitsBeforeCursor + 2;
            }

            s.clear();
            s.append(text);
            Selection.setSelection(s, Math.min(cursor, s.length()));
            isUpdating = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // A backspace replaces count 1 with after 0, which makes this true.
        isDeleting = after < count;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * E.g. "9" gives "+7 (9) ", "91234" gives "+7 (912) 34", and "912345678" gives "+7 (912)
     * 345-67-8". With 11 digits the first is dropped and the full mask is filled, and 12 or more
     * digits are returned unformatted.
     */
    public static String formatPhone(String digits) {
        String result;
        if (digits.length() == 0) {
            result = "+7";
        } else if (digits.length() < 4) {
            result = "+7 (" + digits + ") ";
        } else if (digits.length() < 7) {
            result = digits.substring(0, 3);
            String rest = digits.substring(3);
            result = "+7 (" + result + ") " + rest;
        } else if (digits.length() < 9) {
            String code = digits.substring(0, 3);
            String first = digits.substring(3, 6);
            result = digits.substring(6);
            StringBuilder builder = new StringBuilder("+7 (").append(code).append(") ").append(first).append("-");
            builder.append(result);
            result = builder.toString();
        } else if (digits.length() < 11) {
            String code = digits.substring(0, 3);
            String first = digits.substring(3, 6);
            String second = digits.substring(6, 8);
            String third = digits.substring(8);
            result = new StringBuilder("+7 (").append(code).append(") ").append(first).append("-").append(second).append("-").append(third).toString();
        } else {
            result = digits;
            if (digits.length() == 11) {
                String code = digits.substring(1, 4);
                String first = digits.substring(4, 7);
                String second = digits.substring(7, 9);
                String third = digits.substring(9, 11);
                result = new StringBuilder("+7 (").append(code).append(") ").append(first).append("-").append(second).append("-").append(third).toString();
            }
        }

        return result;
    }

    public static String extractDigits(String text) {
        String result;
        if (text.length() > 1) {
            // Every "+7" is removed before the non-digits are. A single character only loses "+",
            // so "a" stays "a". E.g. "+7 (912) 3" gives "9123".
            result = text.replace("+7", "").replaceAll("[^\\d]", "");
        } else {
            result = text.replace("+", "");
        }

        return result;
    }

    public static String normalizePhone(String text) {
        boolean hasCountryCode = false;
        String digits = extractDigits(text);
        String result;
        // Eleven digits that start with the character of code 55 lose their first digit, which
        // leaves ten for the full mask; any other digits go to formatPhone unchanged.
        if (digits.length() == 11 && digits.charAt(0) == 55) {
            hasCountryCode = true;
        }

        if (hasCountryCode) {
            text = digits.substring(1);
        } else {
            text = digits;
        }

        result = formatPhone(text);
        return result;
    }
}
