/*
 * Holds the signed-in User in memory and mirrors it to stored key values through CollectionUtils.
 * getUser rebuilds the cached user from the stored token, id, unread conversations and banned flag
 * whenever it is missing an id or token. saveUser merges an incoming user into the cache, writes
 * it to storage (or clears the stored keys when given null), then publishes the result on
 * EventBusHolder.userState. Both methods share the user field, so saveUser's changes are what the
 * next getUser returns until that cached copy loses its id or token.
 */
package app.session5;

import android.content.Context;
import android.text.TextUtils;

import io.jaldafen.android.lib.models.User;

import java.util.ArrayList;
import java.util.HashSet;

import events.EventBusHolder;
import app.prefs.CollectionUtils;
import results.ApiResult;

public final class UserSession {
    public ArrayList conversations;
    public final Context context;
    public User user;

    public UserSession(Context context) {
        this.context = context;
    }

    public final User getUser() {
        // An empty token also triggers a reload, so a user whose token was cleared is rebuilt from
        // storage on every call.
        if (this.user == null || this.user.getId() == null || TextUtils.isEmpty(this.user.getToken())) {
            User user2 = new User();
            Context context2 = this.context;
            user2.setToken(CollectionUtils.getString(context2, "CarrotToken"));
            user2.setId(CollectionUtils.getString(context2, "CarrotUserId"));
            user2.setConversationsUnread(CollectionUtils.getUnreadConversations(context2));
            user2.setBanned(CollectionUtils.getBoolean(context2, "CarrotUserBanned"));
            this.user = user2;
        }
        return this.user;
    }

    public final void saveUser(User user2) {
        ArrayList arrayList;
        if (this.user == null) {
            this.user = new User();
        }
        if (user2 != null) {
            // The token is copied even when null, while the id and unread list below are copied
            // only when present, so old values survive a partial update.
            this.user.setToken(user2.getToken());
            if (!TextUtils.isEmpty(user2.getId())) {
                this.user.setId(user2.getId());
            }
            if (user2.getConversationsUnread() != null) {
                this.user.setConversationsUnread(user2.getConversationsUnread());
            }
            this.user.setBanned(user2.isBanned());
            this.user.setHasConversations(user2.isHasConversations());
        }
        Context context3 = this.context;
        // A null or empty token removes the stored key rather than storing an empty value.
        if (user2 == null || TextUtils.isEmpty(user2.getToken())) {
            CollectionUtils.remove(context3, "CarrotToken");
        } else {
            CollectionUtils.putString(context3, "CarrotToken", user2.getToken());
        }
        if (user2 != null) {
            CollectionUtils.putString(context3, "CarrotUserId", user2.getId());
            if (user2.getConversationsUnread() != null) {
                arrayList = user2.getConversationsUnread();
            } else {
                arrayList = new ArrayList();
            }
            // The list is stored as a set, so duplicates and order are lost. For example, [a, b,
            // a] comes back as two entries.
            CollectionUtils.putStringSet(context3, "CarrotUserUnreadConversations", new HashSet(arrayList));
            CollectionUtils.putBoolean(context3, "CarrotUserBanned", user2.isBanned());
        } else {
            CollectionUtils.remove(context3, "CarrotUserId");
            CollectionUtils.remove(context3, "CarrotUserUnreadConversations");
            CollectionUtils.remove(context3, "CarrotUserBanned");
        }
        // this.user was set above, so an event is published on every call, with "" and an empty
        // list in place of null fields.
        if (this.user != null) {
            EventBusHolder.userState.setValue(new ApiResult(this.user.getId() != null ? this.user.getId() : "", this.user.getToken() != null ? this.user.getToken() : "", this.user.isHasConversations(), this.user.isBanned(),
                    this.user.getConversationsUnread() != null ? this.user.getConversationsUnread() : new ArrayList()));
        }
    }
}
