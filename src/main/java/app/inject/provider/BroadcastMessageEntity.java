package app.inject.provider;

/**
 * A row of the chat SDK's `SendingMessageToBroadcastReceiver` table: the id of a message being
 * sent to the broadcast receiver. The DAO code reads and writes the id directly and builds a row
 * from it.
 */
public final class BroadcastMessageEntity {
    public String id;

    public BroadcastMessageEntity(String id) {
        this.id = id;
    }
}
