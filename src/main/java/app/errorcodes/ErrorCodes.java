/*
 * Maps integer status codes to symbolic names and turns any code into a readable message. Codes
 * without an entry get a generated fallback text instead of null.
 */
package app.errorcodes;

import compose.ComposeTraceCheck;

import fetching.ConversationFetcher;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class ErrorCodes {
    public static final Map messages;

    static {
        HashMap map = new HashMap();
        ConversationFetcher.put(0, map, "SUCCESS", 10000, "INTERNAL_ERROR");
        ConversationFetcher.put(10100, map, "SCAN_RESULT_ERROR", 11000, "LOCATION_CLOUD_ERROR");
        // The map is wrapped read-only after filling, so lookups cannot be altered by callers.
        messages = Collections.unmodifiableMap(map);
    }

    public static String getErrorMessage(int i) {
        String str = (String) messages.get(i);
        // A missing entry yields a message built from the code and the given prefix, so callers
        // always get a non-null string.
        return str == null ? ComposeTraceCheck.formatCode(i, "unknown error code:") : str;
    }
}
