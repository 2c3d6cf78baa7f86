/*
 * Looks up and deletes a work item's SystemIdInfo row through the DAO, keyed by the workSpecId and
 * generation of a WorkGenerationalId. c and d only forward to a and b.
 */
package androidx.work.impl.model

object b_2 {
    @JvmStatic
    fun a(
        dao: SystemIdInfoDao,
        id: WorkGenerationalId
    ): SystemIdInfo? =
        dao.getSystemIdInfo(id.workSpecId, id.generation)

    @JvmStatic
    fun b(
        dao: SystemIdInfoDao,
        id: WorkGenerationalId
    ) {
        dao.removeSystemIdInfo(id.workSpecId, id.generation)
    }

    @JvmStatic
    fun c(dao: SystemIdInfoDao, id: WorkGenerationalId): SystemIdInfo? =
        a(dao, id)

    @JvmStatic
    fun d(dao: SystemIdInfoDao, id: WorkGenerationalId) {
        b(dao, id)
    }
}
