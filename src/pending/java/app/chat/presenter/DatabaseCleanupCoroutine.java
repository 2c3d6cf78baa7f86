package app.chat.presenter;

import app.coroutines.support.SuspendMarker;

import app.db.insert.CrashDao;

import app.db.insert.SavedFileEntity;

import app.util.Results;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import io.jaldafen.android.data.db.CarrotSdkDB;

import kotlin.Unit;

import functions.TwoArgFunction;

import coroutines.scope.TaskScope;

public final class DatabaseCleanupCoroutine extends SuspendLambda implements TwoArgFunction {
    public final int mode;
    public final FireBaseBase owner;
    public final SavedFileEntity payload;

    public DatabaseCleanupCoroutine(FireBaseBase fireBaseBase, SavedFileEntity savedFileEntity, Continuation continuation, int mode) {
        // Arity 2 matches invoke's scope and continuation arguments.
        super(2, continuation);
        this.mode = mode;
        this.owner = fireBaseBase;
        this.payload = savedFileEntity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new DatabaseCleanupCoroutine(this.owner, this.payload, continuation, 0);
            default:
                return new DatabaseCleanupCoroutine(this.owner, this.payload, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return ((DatabaseCleanupCoroutine) create((TaskScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((DatabaseCleanupCoroutine) create((TaskScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Both modes run the same body and finish without suspending.
        switch (this.mode) {
            case 0:
                {
                    CrashDao dao;
                    SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
                    // A failed resume result is rethrown before the database is touched.
                    Results.throwIfFailure(obj);
                    CarrotSdkDB database = this.owner.database;
                    // With no database or no dao from j(), returns null rather than Unit and
                    // stores nothing.
                    if (database == null || (dao = database.j()) == null) {
                        return null;
                    }
                    dao.store(this.payload);
                    return Unit.INSTANCE;
                }
            default:
                {
                    CrashDao dao;
                    SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
                    Results.throwIfFailure(obj);
                    CarrotSdkDB database = this.owner.database;
                    if (database == null || (dao = database.j()) == null) {
                        return null;
                    }
                    dao.store(this.payload);
                    return Unit.INSTANCE;
                }
        }
    }
}
