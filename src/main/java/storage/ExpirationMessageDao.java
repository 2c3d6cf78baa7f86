package storage;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;

import app.db.insert.MultiEntityInsertAdapter;
import app.inject.provider.ConversationEntity;

/**
 * The chat SDK database's DAO of the `ExpirationMessage` table (CarrotSdkDB.getExpirationMessageDao):
 * the database, the table's insert adapter and its delete-by-id adapter.
 */
public final class ExpirationMessageDao {
    public final RoomDatabase db;

    public final MultiEntityInsertAdapter adapter = new MultiEntityInsertAdapter(2);

    /** Deletes the row with the entity's id (app.messages.MessageStore.scheduleRemoval). */
    public final EntityDeleteOrUpdateAdapter<ConversationEntity> deleteAdapter = new EntityDeleteOrUpdateAdapter<ConversationEntity>() {
        @Override
        protected String createQuery() {
            return "DELETE FROM `ExpirationMessage` WHERE `id` = ?";
        }

        @Override
        protected void bind(SQLiteStatement statement, ConversationEntity entity) {
            if (entity.id == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, entity.id);
            }
        }
    };

    public ExpirationMessageDao(RoomDatabase db) {
        this.db = db;
    }
}
