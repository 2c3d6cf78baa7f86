package conversations;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.database.ConversationMessageActionEntity;
import app.db.insert.MultiEntityInsertAdapter;
import io.jaldafen.android.data.db.messages.BotActionsEntity;

/**
 * The chat SDK database's DAO of the `bot_actions` table: the database and the table's insert
 * adapter.
 */
public final class BotActionsHolder {
    public final RoomDatabase db;

    public final MultiEntityInsertAdapter adapter = new MultiEntityInsertAdapter(1);

    public BotActionsHolder(RoomDatabase db) {
        this.db = db;
    }

    /**
     * Stores messages' bot actions (app.messages.MessageStore.processActions): one bot_actions row
     * per message, its actions as a JSON list of the BotAction fields (as ActionCoroutine reads them
     * back), in one write transaction. Null entries are skipped.
     */
    public void insertAll(List<ConversationMessageActionEntity> actions) {
        Map<String, JsonArray> actionsByMessage = new LinkedHashMap<>();
        Map<String, ConversationMessageActionEntity> firstByMessage = new LinkedHashMap<>();
        for (ConversationMessageActionEntity action : actions) {
            if (action == null) {
                continue;
            }
            JsonObject json = new JsonObject();
            json.addProperty("id", action.getActionId());
            json.addProperty("action", action.getAction());
            json.addProperty("name", action.getActionName());
            json.addProperty("title", action.getTitle());
            json.addProperty("data", action.getData());
            json.addProperty("deleted", action.isDeleted());
            json.addProperty("text", action.getText());
            actionsByMessage.computeIfAbsent(action.getMessageId(), key -> new JsonArray()).add(json);
            firstByMessage.putIfAbsent(action.getMessageId(), action);
        }
        List<BotActionsEntity> rows = new ArrayList<>();
        for (Map.Entry<String, JsonArray> entry : actionsByMessage.entrySet()) {
            ConversationMessageActionEntity first = firstByMessage.get(entry.getKey());
            rows.add(new BotActionsEntity(entry.getKey(), first.getConversation(), entry.getValue().toString(), first.getAppliedAt()));
        }
        DBUtil.performBlocking(db, false, true, connection -> {
            adapter.insert(connection, rows);
            return null;
        });
    }
}
