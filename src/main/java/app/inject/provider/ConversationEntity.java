package app.inject.provider;

/**
 * A row of the chat SDK's `ExpirationMessage` table: a message id kept until it expires. The DAO
 * code reads and writes the id directly and builds a row from it.
 */
public final class ConversationEntity {
    public String id;

    public ConversationEntity(String id) {
        this.id = id;
    }
}
