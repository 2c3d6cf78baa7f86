/*
 * Each helper takes the database explicitly. beginTransaction and beginTransactionWithListener
 * forward to the database's own methods. execSql throws UnsupportedOperationException, and
 * isInTransaction returns false whatever the database's state.
 */
package app.sqlite

import android.database.sqlite.SQLiteTransactionListener
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Default implementations of optional [SupportSQLiteDatabase] operations.
 */
object SqliteTransactions {

    @JvmStatic
    fun execSql(database : SupportSQLiteDatabase, sql: String, os: Array<out Any?>?) {
        throw UnsupportedOperationException()
    }

    @JvmStatic
    fun beginTransaction(database : SupportSQLiteDatabase){
        database.beginTransaction()
    }

    @JvmStatic
    fun beginTransactionWithListener(
        database : SupportSQLiteDatabase,
        transactionListener: SQLiteTransactionListener
    ) {
        database.beginTransactionWithListener(transactionListener)
    }


    @JvmStatic
    fun isInTransaction(database : SupportSQLiteDatabase) = false
}
