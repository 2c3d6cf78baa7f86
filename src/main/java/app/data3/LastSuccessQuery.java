/*
 * A query block that, run on a SQLite connection, tells whether the stored success for a tag and
 * extra params is missing or older than a maximum age in seconds.
 */
package app.data3;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class LastSuccessQuery implements kotlin.jvm.functions.Function1 {

    public final long maxAgeSeconds;
    public final String tag;
    public final String extraParams;

    public LastSuccessQuery(long maxAgeSeconds, String tag, String extraParams) {
        this.maxAgeSeconds = maxAgeSeconds;
        this.tag = tag;
        this.extraParams = extraParams;
    }

    // True when no success is recorded for the tag or the last one is older than maxAgeSeconds; null without a row.
    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection db = (SQLiteConnection) obj;
        // The julianday difference is in days, so multiplying by 86400 gives seconds: a success
        // stored 3600 s ago against a maxAgeSeconds of 1800 gives 3600 > 1800, so 1. As an
        // aggregate, the query yields one row even when nothing matches, and COUNT(1) = 0 then
        // gives 1.
        SQLiteStatement statement = db.prepare(
                "SELECT CASE WHEN COUNT(1) = 0 THEN 1 ELSE ((julianday('now') - julianday(timestamp, 'unixepoch')) * 24 * 60 * 60 > ?) END FROM last_success WHERE tag = ? AND extra_params = ?");
        try {
            statement.bindLong(1, this.maxAgeSeconds);
            // A null tag is bound as SQL NULL, and tag = NULL never matches, so the count is 0 and
            // the answer is 1.
            if (this.tag == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, this.tag);
            }
            if (this.extraParams == null) {
                statement.bindNull(3);
            } else {
                statement.bindText(3, this.extraParams);
            }
            Boolean result = null;
            if (statement.step()) {
                Integer value;
                if (statement.isNull(0)) {
                    value = null;
                } else {
                    value = (int) statement.getLong(0);
                }
                if (value != null) {
                    // Any nonzero value maps to true and 0 to false.
                    result = value.intValue() != 0;
                }
            }
            return result;
        } finally {
            statement.close();
        }
    }
}
