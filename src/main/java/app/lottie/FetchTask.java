/*
 * Loads a batch of unsent analytics events from the local Room database and packages them into an
 * EventRequestBean for sending. The source is cast to ClickstreamDbGateway, whose storage supplies
 * both the database handle and the readers for meta and profile records, and id is bound as the
 * row limit of the query. call runs the query, maps each cursor row to an EventDataDBEntity,
 * closes the cursor and releases the query, then looks up the meta and profile records of the
 * batch and combines all three. It returns null when no rows match or either record is missing.
 */
package app.lottie;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.clickstream.db.ClickstreamDbGateway;
import app.db.EventDataDBEntity;
import app.db.MetaDBEntity;
import app.db.ProfileDBEntity;
import app.injection2.AppInjector;
import app.security2.CryptoUtils;
import app.storage.AppUtils;
import app.storage.CountryUtils;
import app.storage.FlowUtils;
import app.support2.MultiHelper;
import network.EventRequestBean;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;

import platform.mobile.clickstream.db.processor.ClickstreamAnalyticsDB_Impl;

public final class FetchTask implements Callable {

   /**
    * Bound as the LIMIT of the query, so it caps how many events one call returns; for example 50
    * yields at most 50 rows.
    */
   public final int id;
   /**
    * Must be a ClickstreamDbGateway; any other object makes the cast in call throw
    * ClassCastException.
    */
   public final Object source;
   /**
    * Compared in call, but the switch there has only a default branch, so every value runs the
    * same event query.
    */
   public final int kind;

   public FetchTask(Object source, int id, int kind) {
      this.kind = kind;
      this.source = source;
      this.id = id;
   }

   @Override
   public Object call() {
      switch (kind) {
          default: {
              MultiHelper storage = ((ClickstreamDbGateway) source).storage;
              // storage.secondary is expected to be an AppInjector whose first field holds the
              // generated Room database used below.
              AppInjector dao = (AppInjector) storage.secondary;
              // events of the newest meta/profile pair that are not being sent yet
              RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT t1.* FROM sba_data t1 JOIN  (SELECT meta_id, profile_id FROM sba_data GROUP BY meta_id, profile_id  ORDER BY meta_id DESC LIMIT 1) t2 ON t1.meta_id=t2.meta_id AND t1.profile_id=t2.profile_id WHERE is_sending= 0 LIMIT (?)", 1);
              // Binds id to the single placeholder; under SQLite rules 0 returns no rows and a
              // negative limit removes the cap.
              query.bindLong(1, (long) id);
              RoomDatabase database = (ClickstreamAnalyticsDB_Impl) dao.first;
              // Fails fast if the current thread is inside a suspending transaction, where this
              // blocking query must not run.
              database.assertNotSuspendingTransaction();
              // Runs without copying the cursor and without a cancellation signal, so the live
              // cursor must be closed in the finally block.
              Cursor cursor = DBUtil.query(database, query, false, null);

              ArrayList events;
              try {
                  // Each lookup throws IllegalArgumentException if the result lacks that column,
                  // aborting the call before any row is read.
                  int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                  int metaIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "meta_id");
                  int profileIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "profile_id");
                  int sendingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_sending");
                  int categoryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "event_category");
                  int actionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "event_action");
                  int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "event_type");
                  int valueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                  int timestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "time_stamp");
                  int latitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "geo_latitude");
                  int longitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "geo_longitude");
                  int providerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cellular_provider");
                  int batteryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "battery_level");
                  int connectionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "connection_type");
                  int ipColumn = CursorUtil.getColumnIndexOrThrow(cursor, "internal_ip");
                  int wifiColumn = CursorUtil.getColumnIndexOrThrow(cursor, "wifi_name");
                  int propertiesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "properties_map");
                  // Presized to the row count, which the LIMIT keeps at or below id.
                  events = new ArrayList(cursor.getCount());

                  while (cursor.moveToNext()) {
                      long eventId = cursor.getLong(idColumn);
                      int metaId = cursor.getInt(metaIdColumn);
                      int profileId = cursor.getInt(profileIdColumn);
                      // is_sending is stored as an integer and any non-zero value reads as true,
                      // although the WHERE clause only returns rows holding 0.
                      boolean sending = cursor.getInt(sendingColumn) != 0;
                      String category = cursor.isNull(categoryColumn) ? null : cursor.getString(categoryColumn);
                      // event_action and time_stamp are read without an isNull check, unlike the
                      // other text columns, so they are treated as required.
                      String action = cursor.getString(actionColumn);
                      String type = cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn);
                      String value = cursor.isNull(valueColumn) ? null : cursor.getString(valueColumn);
                      String timestamp = cursor.getString(timestampColumn);
                      String latitude = cursor.isNull(latitudeColumn) ? null : cursor.getString(latitudeColumn);
                      String longitude = cursor.isNull(longitudeColumn) ? null : cursor.getString(longitudeColumn);
                      String provider = cursor.isNull(providerColumn) ? null : cursor.getString(providerColumn);
                      String batteryLevel = cursor.isNull(batteryColumn) ? null : cursor.getString(batteryColumn);
                      String connectionType = cursor.isNull(connectionColumn) ? null : cursor.getString(connectionColumn);
                      String internalIp = cursor.isNull(ipColumn) ? null : cursor.getString(ipColumn);
                      String wifiName = cursor.isNull(wifiColumn) ? null : cursor.getString(wifiColumn);
                      String properties;
                      if (cursor.isNull(propertiesColumn)) {
                          properties = null;
                      } else {
                          properties = cursor.getString(propertiesColumn);
                      }

                      Map propertiesMap;
                      // Missing or blank properties give an empty map; otherwise the text must be
                      // a JSON object of string keys to string values, such as {"screen":"home"},
                      // and any other shape makes the decoder throw, aborting the whole batch.
                      if (properties != null && !StringsKt.isBlank(properties)) {
                          StringSerializer stringSerializer = StringSerializer.INSTANCE;
                          propertiesMap = (Map) Json.Default.decodeFromString((DeserializationStrategy) new LinkedHashMapSerializer(stringSerializer, stringSerializer), properties);
                      } else {
                          propertiesMap = MapsKt.emptyMap();
                      }

                      events.add(new EventDataDBEntity(eventId, metaId, profileId, sending, category, action, type, value, timestamp, latitude, longitude, provider, batteryLevel, connectionType, internalIp, wifiName, propertiesMap));
                  }
              } finally {
                  // Closing here and releasing the pooled query object run even when a column
                  // lookup or a JSON decode throws.
                  cursor.close();
                  query.release();
              }

              // The join restricts every row to one meta_id and profile_id pair, so the first
              // event identifies both records for the whole batch.
              if (!events.isEmpty()) {
                  MetaDBEntity meta = storage.readMetaRecord(((EventDataDBEntity) events.get(0)).getMetaId());
                  ProfileDBEntity profile = storage.readProfileRecord(((EventDataDBEntity) events.get(0)).getProfileId());
                  // If either record cannot be read, null is returned just as for an empty batch,
                  // and the rows stay unsent.
                  if (meta != null && profile != null) {
                      // Meta, profile and the event list are each converted by their helper into
                      // the network form and wrapped in one request.
                      return new EventRequestBean(FlowUtils.toMeta(meta), CryptoUtils.toProfile(profile), (java.util.List) AppUtils.toAnalyticsData(events));
                  }
              }

              return null;
          }
      }
  }
}
