package app.inject.provider;

/**
 * A row of the chat SDK's `ReadMessage` table: the id of a message that was read. The DAO code
 * reads and writes the id directly and builds a row from it.
 */
public final class ReadMessageEntity {
    public String id;

    public ReadMessageEntity(String id) {
        this.id = id;
    }
}
