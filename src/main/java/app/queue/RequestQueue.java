/*
 * Holds a linked-list queue and a volatile reference to the current PerfmonDao.
 */
package app.queue;

import java.util.LinkedList;

import app.injection2.PerfmonDao;

public final class RequestQueue {

    public final LinkedList queue = new LinkedList<>();

    public volatile PerfmonDao current;

}
