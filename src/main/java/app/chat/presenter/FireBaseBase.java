package app.chat.presenter;

import app.lifecycle.AppContainer;
import app.lifecycle.SdkStoresKt;
import io.jaldafen.android.data.db.CarrotSdkDB;

/**
 * The owner DatabaseCleanupCoroutine stores saved files through: the chat SDK's database, taken from
 * the container when it is set up (null before, so nothing is stored).
 */
public class FireBaseBase {
    public final CarrotSdkDB database;

    public FireBaseBase() {
        this.database = AppContainer.isInit() ? SdkStoresKt.database(AppContainer.instance) : null;
    }
}
