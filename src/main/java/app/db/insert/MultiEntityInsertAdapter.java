/*
 * Turns app objects into rows of a Room database, with each adapter instance tied to one table and
 * one entity class by the integer passed to its constructor. createQuery returns the INSERT OR
 * REPLACE statement for that table, and bind fills that statement's numbered placeholders from a
 * single entity. The two switches therefore have to agree case by case, on both the table and the
 * exact column order. Ids 0 to 25 each pick their own table, and every other id falls into the
 * suggestions branch of both methods. Booleans are stored as 0 or 1, nullable values become SQL
 * NULL, and a few nested values are turned into text by converter objects before binding.
 */
package app.db.insert;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.cyroren.pz.valueobject.AdvertBannerWithItems;
import com.cyroren.pz.valueobject.AppMessage;
import com.cyroren.pz.valueobject.AppealType;
import com.cyroren.pz.valueobject.City;
import com.cyroren.pz.valueobject.Client;
import com.cyroren.pz.valueobject.DeliveryAddress;
import com.cyroren.pz.valueobject.Faq;
import com.cyroren.pz.valueobject.FavoriteItem;
import com.cyroren.pz.valueobject.FavoriteStore;
import com.cyroren.pz.valueobject.Group;
import com.cyroren.pz.valueobject.LastSuccess;
import com.cyroren.pz.valueobject.NotifyItem;
import com.cyroren.pz.valueobject.Order;
import com.cyroren.pz.valueobject.Parameter;
import com.cyroren.pz.valueobject.PushToken;
import com.cyroren.pz.valueobject.Store;
import com.cyroren.pz.valueobject.StoreCity;
import com.cyroren.pz.valueobject.Suggestion;
import com.cyroren.pz.valueobject.converters.FaqConverter;
import com.cyroren.pz.valueobject.converters.OrderConverter;

import app.core.net.PopUpDbEntity;
import app.inject.provider.BroadcastMessageEntity;
import app.inject.provider.ConversationEntity;
import app.inject.provider.FailSendingMessageEntity;
import app.inject.provider.ReadMessageEntity;
import app.inject.provider.ShowedPush;
import app.trigger.db.TriggerDbEntity;

import io.jaldafen.android.data.db.messages.BotActionsEntity;

/**
 * As a subclass of Room's EntityInsertAdapter, this class only supplies the SQL text and the
 * binding step. The base class prepares the statement from createQuery and hands each entity to
 * bind before the statement is executed.
 */
public final class MultiEntityInsertAdapter extends EntityInsertAdapter {
  // Selects which entity type and table this adapter writes.
  public final int $id;

  /**
   * Accepts any int without checking it. Passing 20, for example, gives an adapter whose query and
   * binding both target the orders table.
   */
  public MultiEntityInsertAdapter(final int $id) {
    this.$id = $id;
  }

  @Override
  public final String createQuery() {
    // Each id returns a constant string. With INSERT OR REPLACE, SQLite deletes any existing row
    // that clashes on a primary key or unique constraint and then inserts the new one, so saving
    // an object whose key is already stored overwrites it instead of failing.
    switch ($id) {
      case 0: {
        // The question marks are numbered from 1 in the order the columns are listed, and bind
        // must follow that order for the same id.
        return "INSERT OR REPLACE INTO `SavedFile` (`id`,`localUri`,`url`) VALUES (?,?,?)";
      }
      case 1: {
        return "INSERT OR REPLACE INTO `bot_actions` (`messageId`,`conversationId`,`actionsJson`,`created`) VALUES (?,?,?,?)";
      }
      case 2: {
        // Only the id column is written. Case 2 of bind fills it from a ConversationEntity's id.
        return "INSERT OR REPLACE INTO `ExpirationMessage` (`id`) VALUES (?)";
      }
      case 3: {
        // Sixteen placeholders map one to one onto indexes 1 to 16 bound in case 3. Adding a
        // column means extending both this list and that binding, or the indexes shift.
        return "INSERT OR REPLACE INTO `FailSendingMessage` (`id`,`randomId`,`conversationId`,`created`,`body`,`bodyJson`,`read`,`type`,`sentVia`,`first`,`direction`,`status`,`replyType`,`messageFrom`,`attachPath`,`inSendingProcess`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
      case 4: {
        return "INSERT OR REPLACE INTO `ReadMessage` (`id`) VALUES (?)";
      }
      case 5: {
        return "INSERT OR REPLACE INTO `SendingMessageToBroadcastReceiver` (`id`) VALUES (?)";
      }
      case 6: {
        return "INSERT OR REPLACE INTO `ShowedPush` (`id`) VALUES (?)";
      }
      case 7: {
        return "INSERT OR REPLACE INTO `PopUpDbEntity` (`id`,`state`,`bodyJson`,`expirationTime`,`backgroundColor`) VALUES (?,?,?,?,?)";
      }
      case 8: {
        return "INSERT OR REPLACE INTO `TriggerDbEntity` (`id`,`kind`,`url`,`comparison`) VALUES (?,?,?,?)";
      }
      case 9: {
        return "INSERT OR REPLACE INTO `showed_advert_banners` (`advert_id`) VALUES (?)";
      }
      case 10: {
        return "INSERT OR REPLACE INTO `app_message` (`id`) VALUES (?)";
      }
      case 11: {
        return "INSERT OR REPLACE INTO `appeal_types` (`id`,`title`,`description`,`email`,`version`,`is_deleted`) VALUES (?,?,?,?,?,?)";
      }
      case 12: {
        return "INSERT OR REPLACE INTO `new_current_city` (`id`,`name`,`timezone`,`is_show_bonus_programm`,`is_available_chat`,`latitude`,`longitude`,`phone`) VALUES (?,?,?,?,?,?,?,?)";
      }
      case 13: {
        return "INSERT OR REPLACE INTO `client` (`id`,`name`,`phone`,`email`,`birth_date`,`gender`,`photo_url`,`card_number`,`card_type`,`bonuses`,`is_block_orders_push`,`is_block_advert_push`,`message`,`profile_type`,`email_confirmed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
      case 14: {
        // No id column is listed, so this insert supplies only these nine values and leaves any
        // other column of the table to the table's own definition.
        return "INSERT OR REPLACE INTO `delivery_addresses` (`latitude`,`longitude`,`address_text`,`appartment`,`comment`,`house_building`,`is_deleted`,`city_id`,`version`) VALUES (?,?,?,?,?,?,?,?,?)";
      }
      case 15: {
        return "INSERT OR REPLACE INTO `faq` (`id`,`title`,`icon`,`uuid`,`questions_list`,`sort`,`version`,`is_deleted`) VALUES (?,?,?,?,?,?,?,?)";
      }
      case 16: {
        return "INSERT OR REPLACE INTO `last_success` (`tag`,`extra_params`,`timestamp`) VALUES (?,?,?)";
      }
      case 17: {
        return "INSERT OR REPLACE INTO `groups` (`id`,`name`,`is_main`,`parent_id`,`root_id`,`is_last`,`sort`,`version`,`is_deleted`,`image_url`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
      case 18: {
        return "INSERT OR REPLACE INTO `favorite_items` (`item_id`,`version`,`is_deleted`) VALUES (?,?,?)";
      }
      case 19: {
        return "INSERT OR REPLACE INTO `item_notify` (`item_id`,`is_active`) VALUES (?,?)";
      }
      case 20: {
        // Twenty columns here line up with indexes 1 to 20 in case 20, including four text columns
        // produced by OrderConverter.
        return "INSERT OR REPLACE INTO `orders` (`id`,`display_number`,`store`,`status`,`total_amount`,`mod_total_amount`,`delivery_cost`,`payment_type`,`promo_email`,`form_url`,`delivery_address`,`sort`,`version`,`is_deleted`,`items`,`share_link`,`sbolbank_invoice_id`,`merchant_login`,`api_key`,`is_certificate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
      case 21: {
        return "INSERT OR REPLACE INTO `parameters` (`id`,`key`,`value`,`is_deleted`,`version`) VALUES (?,?,?,?,?)";
      }
      case 22: {
        return "INSERT OR REPLACE INTO `push_token` (`token`,`is_hcm`) VALUES (?,?)";
      }
      case 23: {
        return "INSERT OR REPLACE INTO `stores` (`id`,`address`,`brand_name`,`brand_logo_url`,`phone`,`schedule`,`latitude`,`longitude`,`is_cashless`,`is_zoo`,`email`,`sort`,`is_deleted`,`version`,`is_favorite`,`how_to_find`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
      case 24: {
        return "INSERT OR REPLACE INTO `store_cities` (`store_id`,`city_id`) VALUES (?,?)";
      }
      case 25: {
        return "INSERT OR REPLACE INTO `favorite_stores` (`store_id`,`version`,`is_deleted`,`is_synced`) VALUES (?,?,?,?)";
      }
      // Reached for id 26 and for every value outside 0 to 25. The default branch of bind matches
      // it by casting to Suggestion.
      default: {
        return "INSERT OR REPLACE INTO `suggestions` (`id`,`name`) VALUES (?,?)";
      }
    }
  }

  @Override
  public final void bind(final SQLiteStatement statement, final Object entity) {
    switch (this.$id) {
      case 0: {
        // This entity's fields are read directly. Each nullable string follows the same pattern
        // used throughout: null becomes SQL NULL through bindNull, and anything else is bound as
        // text at that column's index.
        final SavedFileEntity _entity = (SavedFileEntity) entity;
        if (_entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _entity.id);
        }
        if (_entity.localUri == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _entity.localUri);
        }
        if (_entity.url == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _entity.url);
        }
        break;
      }
      case 1: {
        final BotActionsEntity _entity = (BotActionsEntity) entity;
        if (_entity.getMessageId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _entity.getMessageId());
        }
        if (_entity.getConversationId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _entity.getConversationId());
        }
        if (_entity.getActionsJson() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _entity.getActionsJson());
        }
        // created is bound with bindLong and no null branch, so the getter's value goes straight
        // in as an integer.
        statement.bindLong(4, _entity.getCreated());
        break;
      }
      case 2: {
        // Case 2 writes into ExpirationMessage, taking its single value from a
        // ConversationEntity's id.
        final ConversationEntity _entity = (ConversationEntity) entity;
        if (_entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _entity.id);
        }
        break;
      }
      case 3: {
        final FailSendingMessageEntity _entity = (FailSendingMessageEntity) entity;
        if (_entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _entity.id);
        }
        if (_entity.randomId == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _entity.randomId);
        }
        if (_entity.conversationId == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _entity.conversationId);
        }
        // Here created is a String and is stored as text, whereas case 1 stores its created value
        // as a long.
        if (_entity.created == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _entity.created);
        }
        if (_entity.body == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _entity.body);
        }
        if (_entity.bodyJson == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _entity.bodyJson);
        }
        // A nullable Boolean keeps three states. Null stays NULL, true becomes 1 and false becomes
        // 0, so read = false binds 0 at index 7, while read = null leaves index 7 NULL.
        final Integer _tmp;
        final Boolean _tmp_1 = _entity.read;
        if (_tmp_1 == null) {
          _tmp = null;
        } else {
          _tmp = _tmp_1 ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        if (_entity.type == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _entity.type);
        }
        if (_entity.sentVia == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _entity.sentVia);
        }
        // The same three-way mapping applies to first at index 10 and, further down, to
        // inSendingProcess at index 16.
        final Integer _tmp_2;
        final Boolean _tmp_3 = _entity.first;
        if (_tmp_3 == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _tmp_3 ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_2);
        }
        if (_entity.direction == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _entity.direction);
        }
        if (_entity.status == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _entity.status);
        }
        if (_entity.replyType == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _entity.replyType);
        }
        if (_entity.messageFrom == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _entity.messageFrom);
        }
        if (_entity.attachPath == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _entity.attachPath);
        }
        final Integer _tmp_4;
        final Boolean _tmp_5 = _entity.inSendingProcess;
        if (_tmp_5 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _tmp_5 ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_4);
        }
        break;
      }
      case 4: {
        final ReadMessageEntity _entity = (ReadMessageEntity) entity;
        if (_entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _entity.id);
        }
        break;
      }
      case 5: {
        // Case 5 fills SendingMessageToBroadcastReceiver from a BroadcastMessageEntity's id.
        final BroadcastMessageEntity _entity = (BroadcastMessageEntity) entity;
        if (_entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _entity.id);
        }
        break;
      }
      case 6: {
        // From this case on, values are read through getters rather than fields. The null test and
        // the bind each call the getter.
        final ShowedPush _entity = (ShowedPush) entity;
        if (_entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _entity.getId());
        }
        break;
      }
      case 7: {
        final PopUpDbEntity _entity = (PopUpDbEntity) entity;
        if (_entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _entity.getId());
        }
        if (_entity.getState() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _entity.getState());
        }
        if (_entity.getBodyJson() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _entity.getBodyJson());
        }
        // The expiration time is bound as a long with no null branch, unlike the nullable text
        // columns around it.
        statement.bindLong(4, _entity.getExpirationTime());
        if (_entity.getBackgroundColor() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _entity.getBackgroundColor());
        }
        break;
      }
      case 8: {
        final TriggerDbEntity _entity = (TriggerDbEntity) entity;
        if (_entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _entity.getId());
        }
        // kind is bound as an integer with no null branch, while url and comparison remain
        // nullable text.
        statement.bindLong(2, _entity.getKind());
        if (_entity.getUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _entity.getUrl());
        }
        if (_entity.getComparison() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _entity.getComparison());
        }
        break;
      }
      case 9: {
        final AdvertBannerWithItems _entity = (AdvertBannerWithItems) entity;
        // Only the banner's advert id is stored, bound as a long with no null handling.
        statement.bindLong(1, _entity.getAdvertId());
        break;
      }
      case 10: {
        final AppMessage _entity = (AppMessage) entity;
        // As with the banner case, a single numeric id is the whole row.
        statement.bindLong(1, _entity.getId());
        break;
      }
      case 11: {
        final AppealType _entity = (AppealType) entity;
        statement.bindLong(1, _entity.getId());
        if (_entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _entity.getTitle());
        }
        if (_entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _entity.getDescription());
        }
        if (_entity.getEmail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _entity.getEmail());
        }
        // version is nullable. Null binds NULL and any number binds that number, so version 7
        // stores 7 at index 5.
        if (_entity.getVersion() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _entity.getVersion());
        }
        // A primitive boolean has no null case, so is_deleted is always 0 or 1.
        final int _tmp = _entity.isDeleted() ? 1 : 0;
        statement.bindLong(6, _tmp);
        break;
      }
      case 12: {
        final City _entity = (City) entity;
        statement.bindLong(1, _entity.getId());
        if (_entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _entity.getName());
        }
        // The timezone is bound directly as a long, while latitude and longitude further down are
        // nullable doubles bound with bindDouble.
        statement.bindLong(3, _entity.getTimezone());
        // is_show_bonus_programm always gets 1 or 0 from a plain boolean. is_available_chat at
        // index 5 can also be NULL when isAvailableChat returns null.
        final int _tmp = _entity.isShowBonusProgram() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final Integer _tmp_1;
        final Boolean _tmp_2 = _entity.isAvailableChat();
        if (_tmp_2 == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp_2 ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        if (_entity.getLatitude() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, _entity.getLatitude());
        }
        if (_entity.getLongitude() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, _entity.getLongitude());
        }
        if (_entity.getPhone() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _entity.getPhone());
        }
        break;
      }
      case 13: {
        final Client _entity = (Client) entity;
        statement.bindLong(1, _entity.getId());
        if (_entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _entity.getName());
        }
        if (_entity.getPhone() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _entity.getPhone());
        }
        if (_entity.getEmail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _entity.getEmail());
        }
        // The birth date is stored as a long number with no null branch.
        statement.bindLong(5, _entity.getBirthdate());
        if (_entity.getGender() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _entity.getGender());
        }
        // getPhoto fills photo_url and getBarcode fills card_number. The getter names differ from
        // the column names, so only the position links them.
        if (_entity.getPhoto() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _entity.getPhoto());
        }
        if (_entity.getBarcode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _entity.getBarcode());
        }
        if (_entity.getCardType() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _entity.getCardType());
        }
        // Bonuses go in through bindDouble. The two push-block flags at indexes 11 and 12 are
        // plain booleans stored as 1 or 0.
        statement.bindDouble(10, _entity.getBonuses());
        final int _tmp = _entity.isBlockOrdersPush() ? 1 : 0;
        statement.bindLong(11, _tmp);
        final int _tmp_1 = _entity.isBlockAdvertPush() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        if (_entity.getMessage() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _entity.getMessage());
        }
        if (_entity.getProfileType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _entity.getProfileType());
        }
        final Integer _tmp_2;
        // email_confirmed keeps a NULL state: null stays NULL, true binds 1, false binds 0.
        final Boolean _tmp_3 = _entity.getEmailConfirmed();
        if (_tmp_3 == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _tmp_3 ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_2);
        }
        break;
      }
      case 14: {
        final DeliveryAddress _entity = (DeliveryAddress) entity;
        // Coordinates are bound as doubles with no null branch. The appartment number at index 4
        // is a nullable integer bound with bindLong.
        statement.bindDouble(1, _entity.getLatitude());
        statement.bindDouble(2, _entity.getLongitude());
        if (_entity.getAddressText() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _entity.getAddressText());
        }
        if (_entity.getAppartment() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _entity.getAppartment());
        }
        if (_entity.getComment() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _entity.getComment());
        }
        if (_entity.getHouseBuilding() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _entity.getHouseBuilding());
        }
        final int _tmp = _entity.isDeleted() ? 1 : 0;
        statement.bindLong(7, _tmp);
        // city_id is always written as a long, while version after it may be NULL.
        statement.bindLong(8, _entity.getCityId());
        if (_entity.getVersion() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _entity.getVersion());
        }
        break;
      }
      case 15: {
        final Faq _entity = (Faq) entity;
        statement.bindLong(1, _entity.getId());
        if (_entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _entity.getTitle());
        }
        if (_entity.getIcon() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _entity.getIcon());
        }
        if (_entity.getUuid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _entity.getUuid());
        }
        // FaqConverter turns the question list into one string before binding. If the converter
        // returns null the column is NULL, otherwise the text is stored.
        final String _tmp = FaqConverter.INSTANCE.fromArrayList(_entity.getQuestionsList());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        statement.bindLong(6, _entity.getSort());
        if (_entity.getVersion() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _entity.getVersion());
        }
        final int _tmp_1 = _entity.isDeleted() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        break;
      }
      case 16: {
        final LastSuccess _entity = (LastSuccess) entity;
        if (_entity.getTag() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _entity.getTag());
        }
        if (_entity.getExtraParams() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _entity.getExtraParams());
        }
        // The tag and extra parameters may be NULL, but the timestamp is always bound as a long.
        statement.bindLong(3, _entity.getTimestamp());
        break;
      }
      case 17: {
        final Group _entity = (Group) entity;
        statement.bindLong(1, _entity.getId());
        if (_entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _entity.getName());
        }
        // is_main, is_last and is_deleted are plain booleans, each stored as 1 or 0.
        final int _tmp = _entity.isMain() ? 1 : 0;
        statement.bindLong(3, _tmp);
        // parent_id and root_id are nullable numbers, so a null parent id is stored as NULL rather
        // than as 0.
        if (_entity.getParentId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _entity.getParentId());
        }
        if (_entity.getRootId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _entity.getRootId());
        }
        final int _tmp_1 = _entity.isLast() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        statement.bindLong(7, _entity.getSort());
        // Here version has no null branch, unlike most tables in this adapter, where version can
        // be NULL.
        statement.bindLong(8, _entity.getVersion());
        final int _tmp_2 = _entity.isDeleted() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        if (_entity.getImageUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _entity.getImageUrl());
        }
        break;
      }
      case 18: {
        final FavoriteItem _entity = (FavoriteItem) entity;
        // The item id is always bound; version may be NULL and is_deleted is always 0 or 1.
        statement.bindLong(1, _entity.getItemId());
        if (_entity.getVersion() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _entity.getVersion());
        }
        final int _tmp = _entity.isDeleted() ? 1 : 0;
        statement.bindLong(3, _tmp);
        break;
      }
      case 19: {
        final NotifyItem _entity = (NotifyItem) entity;
        statement.bindLong(1, _entity.getItemId());
        // is_active is stored as 1 or 0 next to the item id.
        final int _tmp = _entity.isActive() ? 1 : 0;
        statement.bindLong(2, _tmp);
        break;
      }
      case 20: {
        final Order _entity = (Order) entity;
        statement.bindLong(1, _entity.getId());
        if (_entity.getDisplayNumber() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _entity.getDisplayNumber());
        }
        // Store, status, promo email and the item list at index 15 are each turned into text by
        // OrderConverter. A null result from the converter leaves that column NULL.
        final String _tmp = OrderConverter.INSTANCE.storeToString(_entity.getStore());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        final String _tmp_1 = OrderConverter.INSTANCE.statusToString(_entity.getStatus());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_1);
        }
        // total_amount is always bound as a double, while mod_total_amount and delivery_cost are
        // nullable doubles.
        statement.bindDouble(5, _entity.getTotalAmount());
        if (_entity.getModTotalAmount() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, _entity.getModTotalAmount());
        }
        if (_entity.getDeliveryCost() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, _entity.getDeliveryCost());
        }
        if (_entity.getPaymentType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _entity.getPaymentType());
        }
        final String _tmp_2 = OrderConverter.INSTANCE.promoEmailToString(_entity.getPromoEmail());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_2);
        }
        if (_entity.getFormUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _entity.getFormUrl());
        }
        if (_entity.getDeliveryAddress() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _entity.getDeliveryAddress());
        }
        statement.bindLong(12, _entity.getSort());
        if (_entity.getVersion() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _entity.getVersion());
        }
        final int _tmp_3 = _entity.isDeleted() ? 1 : 0;
        statement.bindLong(14, _tmp_3);
        final String _tmp_4 = OrderConverter.INSTANCE.itemsToString(_entity.getItems());
        if (_tmp_4 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_4);
        }
        if (_entity.getShareLink() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _entity.getShareLink());
        }
        if (_entity.getSbolbankInvoiceId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, _entity.getSbolbankInvoiceId());
        }
        if (_entity.getMerchantLogin() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, _entity.getMerchantLogin());
        }
        if (_entity.getApiKey() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, _entity.getApiKey());
        }
        // is_certificate fills the last placeholder, index 20, as 1 or 0.
        final int _tmp_5 = _entity.isCertificate() ? 1 : 0;
        statement.bindLong(20, _tmp_5);
        break;
      }
      case 21: {
        final Parameter _entity = (Parameter) entity;
        statement.bindLong(1, _entity.getId());
        if (_entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _entity.getKey());
        }
        if (_entity.getValue() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _entity.getValue());
        }
        // In this case is_deleted comes before version, matching the order of the parameters
        // column list, which is the reverse of appeal_types and faq.
        final int _tmp = _entity.isDeleted() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (_entity.getVersion() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _entity.getVersion());
        }
        break;
      }
      case 22: {
        final PushToken _entity = (PushToken) entity;
        if (_entity.getToken() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _entity.getToken());
        }
        // The isHCM flag is stored as 1 or 0 next to the nullable token text.
        final int _tmp = _entity.isHCM() ? 1 : 0;
        statement.bindLong(2, _tmp);
        break;
      }
      case 23: {
        final Store _entity = (Store) entity;
        statement.bindLong(1, _entity.getId());
        // getName supplies the address column at index 2. The link between getter and column is
        // purely positional.
        if (_entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _entity.getName());
        }
        if (_entity.getBrandName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _entity.getBrandName());
        }
        if (_entity.getBrandLogoUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _entity.getBrandLogoUrl());
        }
        if (_entity.getPhone() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _entity.getPhone());
        }
        if (_entity.getSchedule() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _entity.getSchedule());
        }
        // Latitude and longitude are bound as doubles with no null branch, followed by the
        // cashless and zoo flags as 1 or 0.
        statement.bindDouble(7, _entity.getLatitude());
        statement.bindDouble(8, _entity.getLongitude());
        final int _tmp = _entity.isCashless() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final int _tmp_1 = _entity.isZoo() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        if (_entity.getEmail() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _entity.getEmail());
        }
        statement.bindLong(12, _entity.getSort());
        final int _tmp_2 = _entity.isDeleted() ? 1 : 0;
        statement.bindLong(13, _tmp_2);
        if (_entity.getVersion() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _entity.getVersion());
        }
        // is_favorite is a plain boolean stored as 1 or 0, before the nullable how_to_find text at
        // index 16.
        final int _tmp_3 = _entity.isFavorite() ? 1 : 0;
        statement.bindLong(15, _tmp_3);
        if (_entity.getHowToFind() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _entity.getHowToFind());
        }
        break;
      }
      case 24: {
        final StoreCity _entity = (StoreCity) entity;
        // Both ids are bound as longs, so each row pairs one store id with one city id.
        statement.bindLong(1, _entity.getStoreId());
        statement.bindLong(2, _entity.getCityId());
        break;
      }
      case 25: {
        final FavoriteStore _entity = (FavoriteStore) entity;
        statement.bindLong(1, _entity.getStoreId());
        if (_entity.getVersion() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _entity.getVersion());
        }
        final int _tmp = _entity.isDeleted() ? 1 : 0;
        statement.bindLong(3, _tmp);
        // is_synced follows is_deleted as the last of the four values, and both are stored as 1 or
        // 0.
        final int _tmp_1 = _entity.isSynced() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        break;
      }
      default: {
        // Any id without its own case ends up here. An adapter built with an unexpected id casts
        // the entity to Suggestion and throws ClassCastException if the entity is anything else.
        final Suggestion _entity = (Suggestion) entity;
        statement.bindLong(1, _entity.getId());
        if (_entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _entity.getName());
        }
        break;
      }
    }
  }
}
