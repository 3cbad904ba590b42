/*
 * Suspend function object that deletes the given event ids through the DAO.
 */
package app.ads.placeholder

class EventInsertLambda(val dao: EventDao, val events: ArrayList<Long>) : suspend () -> Unit {

    override suspend fun invoke() {
        dao.deleteByIds(events)
    }
}
