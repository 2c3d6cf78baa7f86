/*
 * Inserts one WorkTag row per tag for the given work spec through the DAO. An empty set inserts
 * nothing, and b only forwards to a.
 */
package androidx.work.impl.model

object d_2 {
    @JvmStatic
    fun a(
        dao: WorkTagDao,
        workSpecId: String,
        tags: Set<String>
    ) {
        for (tag in tags) {
            dao.insert(WorkTag(tag, workSpecId))
        }
    }

    @JvmStatic
    fun b(dao: WorkTagDao, workSpecId: String, tags: Set<String>) =
        a(dao, workSpecId, tags)
}
