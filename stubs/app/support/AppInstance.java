/*
 * Stand-in for FirebaseApp (firebase-common is not on the build's class path; R8 renamed the class
 * into package app.support): the application context and the persistence key that names the
 * installation file.
 */
package app.support;

import android.content.Context;

public final class AppInstance {
    public final Context context;
    private final String name;

    public AppInstance(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public void ensureActive() {}

    public String persistenceKey() {
        return name;
    }
}
