/*
 * Separate Room database with only the ShowedPush table at schema version 2, reached through one
 * DAO typed ViewRegistrar.
 */
package io.jaldafen.android.data.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.inject.provider.ShowedPush;
import app.inject.provider.ViewRegistrar;

@Database(entities = {ShowedPush.class}, version = 2, exportSchema = false)
public abstract class PushDB extends RoomDatabase{
    public abstract ViewRegistrar getShowedPushDao();
}
