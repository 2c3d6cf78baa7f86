/*
 * Holds three providers and returns a value from one of them on each request; each getter calls
 * get() every time, so whatever the provider yields at that moment is returned.
 */
package app.checkout2;

import android.content.Context;

import ok.ChatApi;
import app.di.Provider2;
import app.session5.UserSession;

public final class ServiceProvider {
    public Provider2<ChatApi> chatApiProvider;
    public Provider2<Context> appContext;
    public Provider2<UserSession> userSessionProvider;

    public ChatApi getChatApi() {
        // No value is cached here; repeated calls go back to the provider.
        return chatApiProvider.get();
    }

    public Context getAppContext() {
        return appContext.get();
    }

    public UserSession getUserSession() {
        return userSessionProvider.get();
    }

    public ServiceProvider(Provider2<ChatApi> chatApiProvider, Provider2<Context> appContext, Provider2<UserSession> userSessionProvider) {
        this.chatApiProvider = chatApiProvider;
        this.appContext = appContext;
        this.userSessionProvider = userSessionProvider;
    }

    /**
     * This form leaves every provider null, so each getter throws NullPointerException until its
     * field is assigned.
     */
    public ServiceProvider(){}
}
