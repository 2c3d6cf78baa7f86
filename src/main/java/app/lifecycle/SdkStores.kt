/*
 * The chat SDK container's database and message store (AppContainer.database() / messageStore(), as
 * their callers name them). Both are the SDK's own classes in the tree (io.jaldafen CarrotSdkDB,
 * app.messages.MessageStore), handed out here beside the container (AppContainer.kt), as extension
 * functions, the form their Java callers (SdkStoresKt.database(...)) use.
 */
package app.lifecycle

import androidx.room.Room
import app.messages.MessageStore
import io.jaldafen.android.data.db.CarrotSdkDB

@Volatile
private var sdkDatabase: CarrotSdkDB? = null

/** The SDK's database over the container's context, opened on first use and shared after. */
fun AppContainer.database(): CarrotSdkDB = sdkDatabase ?: synchronized(AppContainer::class.java) {
    sdkDatabase ?: Room.databaseBuilder(context!!, CarrotSdkDB::class.java, "carrot_sdk.db").build()
        .also { sdkDatabase = it }
}

/** The SDK's message store, created on first use; MessageStore.clear() unsets it for the next user. */
fun AppContainer.Companion.messageStore(): MessageStore = MessageStore.instance ?: synchronized(MessageStore::class.java) {
    MessageStore.instance ?: MessageStore().also { MessageStore.instance = it }
}
