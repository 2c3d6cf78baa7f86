/*
 * Room database declaration with ten entity classes at schema version 26 and schema export turned
 * off. Room's concrete subclass supplies the abstract DAO getters, and the lowercase methods
 * forward to them under the names callers use. The bot_actions DAO has no abstract getter. It is
 * built here on first use and kept in a volatile field, so every caller shares one holder per
 * database instance.
 */
package io.jaldafen.android.data.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import io.jaldafen.android.data.db.messages.BotActionsEntity;

import savedfiles.SavedFileDao;
import app.db.insert.SavedFileEntity;

import app.inject.provider.AnalyticsBridge;
import app.inject.provider.BroadcastMessageEntity;
import storage.ClosedMessageDao;
import storage.ClosedMessageEntity;
import app.inject.provider.ConversationEntity;
import storage.ExpirationMessageDao;
import app.inject.provider.FailSendingMessageEntity;
import app.inject.provider.GfPolynomial;
import app.inject.provider.Lazy;
import app.inject.provider.ReadMessageEntity;
import app.inject.provider.ShowedPush;

import app.core.net.PopUpDbEntity;
import app.core.net.TaggedServiceHolder;

import app.trigger.db.TriggerDao;
import app.trigger.db.TriggerDbEntity;

import conversations.BotActionsHolder;

@Database(
        entities = {
                ReadMessageEntity.class,
                BroadcastMessageEntity.class,
                SavedFileEntity.class,
                ClosedMessageEntity.class,
                ConversationEntity.class,
                FailSendingMessageEntity.class,
                ShowedPush.class,
                PopUpDbEntity.class,
                TriggerDbEntity.class,
                BotActionsEntity.class
        }, version = 26, exportSchema = false)
public abstract class CarrotSdkDB extends RoomDatabase {
    public abstract ClosedMessageDao getClosedMessageDao();
    public abstract ExpirationMessageDao getExpirationMessageDao();
    public abstract GfPolynomial getGfPolynomialDao();
    public abstract TaggedServiceHolder getTaggedServiceHolderDao();
    public abstract Lazy getLazyDao();
    public abstract SavedFileDao getSavedFileDao();
    public abstract AnalyticsBridge getAnalyticsBridgeDao();
    public abstract TriggerDao getTriggerDao();

    // Volatile so that the unlocked first read in botActionsDao sees a holder that another thread
    // has fully constructed.
    private volatile BotActionsHolder botActionsDao;

    // The names the SDK's callers use for these DAOs (AppContainer.database().triggerDao() ...).
    public TriggerDao triggerDao() {
        return getTriggerDao();
    }

    public SavedFileDao savedFileDao() {
        return getSavedFileDao();
    }

    /** The PopUpDbEntity table's DAO. */
    public TaggedServiceHolder popUpDao() {
        return getTaggedServiceHolderDao();
    }

    /** Messages' bot actions (MessageStore.processActions): kept in the bot_actions table. */
    public BotActionsHolder conversationMessageActionDao() {
        return botActionsDao();
    }

    /** The bot_actions table's DAO, which no getter above builds: made once over this database. */
    public BotActionsHolder botActionsDao() {
        // The lock-free check keeps later calls cheap. The second check inside the lock stops two
        // threads that both saw null from building two holders, so both return the same instance.
        if (botActionsDao == null) {
            synchronized (this) {
                if (botActionsDao == null) {
                    botActionsDao = new BotActionsHolder(this);
                }
            }
        }
        return botActionsDao;
    }
}
