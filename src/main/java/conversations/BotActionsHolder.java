package conversations;

import androidx.room.RoomDatabase;

import app.db.insert.MultiEntityInsertAdapter;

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
}
