package io.jaldafen.android.data.db.messages;

/**
 * A row of the chat SDK's bot_actions table: the action buttons of one bot message, kept as JSON,
 * with the time the row was written.
 */
public final class BotActionsEntity {
    private final String messageId;
    private final String conversationId;
    private final String actionsJson;
    private final long created;

    public BotActionsEntity(String messageId, String conversationId, String actionsJson, long created) {
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.actionsJson = actionsJson;
        this.created = created;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getActionsJson() {
        return actionsJson;
    }

    public long getCreated() {
        return created;
    }
}
