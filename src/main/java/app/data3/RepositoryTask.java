/*
 * One Function1 that runs one of three repository steps chosen by kind: kind 0 is a suspending
 * call taking a continuation, and the others are blocks run on a SQLite connection.
 */
package app.data3;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.Unit;

import app.storage.CryptoUtil;

public final class RepositoryTask implements kotlin.jvm.functions.Function1 {

    public final int kind;
    public final CartRepository repository;
    public final List entries;

    public RepositoryTask(CartRepository cartRepository, List list, int i) {
        this.kind = i;
        this.repository = cartRepository;
        this.entries = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // The type of obj depends on kind: a Continuation for 0 and a SQLiteConnection otherwise,
        // so a mismatch throws ClassCastException at the cast.
        switch (this.kind) {
            case 0 -> {
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj;
                return CryptoUtil.saveStoreCities(this.repository, this.entries, continuation);
            }
            case 1 -> {
                SQLiteConnection db = (SQLiteConnection) obj;
                // Kind 1 passes the entries to the repository's selectQuery adapter.
                this.repository.selectQuery.insert(db, this.entries);
                return Unit.INSTANCE;
            }
            default -> {
                // Any kind other than 0 or 1 uses deleteQuery, so for example kind 2 and kind 7
                // act the same.
                SQLiteConnection db = (SQLiteConnection) obj;
                this.repository.deleteQuery.insert(db, this.entries);
                return Unit.INSTANCE;
            }
        }
    }
}
