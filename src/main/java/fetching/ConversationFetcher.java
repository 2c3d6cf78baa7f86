package fetching;

import java.util.Map;

public abstract class ConversationFetcher {
    /**
     * Puts two code-to-message entries into the map, the first pair then the second.
     */
    public static void put(int firstCode, Map map, String firstMessage, int secondCode, String secondMessage) {
        map.put(firstCode, firstMessage);
        map.put(secondCode, secondMessage);
    }
}
