package app.inject.provider;

/**
 * A row of the chat SDK's `FailSendingMessage` table: a message that could not be sent. The DAO
 * code reads and writes the fields directly and builds a row from its id first.
 */
public final class FailSendingMessageEntity {
    public String id;
    public String randomId;
    public String conversationId;
    public String created;
    public String body;
    public String bodyJson;
    public Boolean read;
    public String type;
    public String sentVia;
    public Boolean first;
    public String direction;
    public String status;
    public String replyType;
    public String messageFrom;
    public String attachPath;
    public Boolean inSendingProcess;

    public FailSendingMessageEntity(String id) {
        this.id = id;
    }
}
