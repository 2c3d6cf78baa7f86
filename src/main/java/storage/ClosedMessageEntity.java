package storage;

/**
 * A row of the chat SDK's `ClosedMessage` table: the id of a message the user closed.
 */
public final class ClosedMessageEntity {
    public String id;

    public ClosedMessageEntity(String id) {
        this.id = id;
    }
}
