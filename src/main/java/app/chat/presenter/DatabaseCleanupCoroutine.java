/*
 * Coroutine body that stores one SavedFileEntity through the saved-file DAO of the owner's
 * database. invoke receives a scope and a continuation, builds a fresh copy through create, and
 * runs invokeSuspend on that copy. Both mode branches do the same work, so mode changes only which
 * value the copy carries.
 */
package app.chat.presenter;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import savedfiles.SavedFileDao;

import app.db.insert.SavedFileEntity;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import io.jaldafen.android.data.db.CarrotSdkDB;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DatabaseCleanupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final FireBaseBase owner;
    public final SavedFileEntity payload;

    public DatabaseCleanupCoroutine(FireBaseBase fireBaseBase, SavedFileEntity savedFileEntity, Continuation continuation, int mode) {
        // The arity of 2 matches Function2, so the coroutine runtime calls invoke with two
        // arguments, a scope and a continuation.
        super(2, continuation);
        this.mode = mode;
        this.owner = fireBaseBase;
        this.payload = savedFileEntity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                // create maps mode 0 to 0 and every other mode to 1, so a copy made from mode 5
                // carries 1.
                return new DatabaseCleanupCoroutine(this.owner, this.payload, continuation, 0);
            default:
                return new DatabaseCleanupCoroutine(this.owner, this.payload, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // The first argument is cast to CoroutineScope, so any other kind of object throws
                // ClassCastException here before any work runs.
                return ((DatabaseCleanupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((DatabaseCleanupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                {
                    SavedFileDao dao;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // If the coroutine is resumed with a failure result, the exception is rethrown
                    // here and nothing is stored.
                    ResultKt.throwOnFailure(obj);
                    // The database is read from the owner when the body runs, not when the lambda
                    // is built, so a database attached or cleared later is seen.
                    CarrotSdkDB database = this.owner.database;
                    // With no database or no dao from savedFileDao(), returns null rather than Unit and
                    // stores nothing.
                    if (database == null || (dao = database.savedFileDao()) == null) {
                        return null;
                    }
                    // There is no suspension point, so the whole store finishes in this single
                    // step and no label state has to be kept.
                    dao.store(this.payload);
                    return Unit.INSTANCE;
                }
            default:
                {
                    SavedFileDao dao;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    CarrotSdkDB database = this.owner.database;
                    if (database == null || (dao = database.savedFileDao()) == null) {
                        return null;
                    }
                    dao.store(this.payload);
                    return Unit.INSTANCE;
                }
        }
    }
}
