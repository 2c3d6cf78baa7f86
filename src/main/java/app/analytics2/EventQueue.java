/*
 * Declares operations over raw event lists: save, delete, persist, flush, and mark sent or failed.
 * It also declares two loaders keyed by an int type and a data list, a listener setter and a
 * counter getter keyed by type and period.
 */
package app.analytics2;

import app.events.AnalyticsEventModel;

import java.util.ArrayList;
import java.util.List;

import network.PerfmonRequestBean;

public interface EventQueue {

    void setListener(AnalyticsEventModel listener);

    void saveEvents(List events);
    void deleteEvents(List events);

    void persistEvents(List events);
    void flushEvents(List events);

    void markSent(List events);
    void markFailed(List events);

    List loadEvents(int type, ArrayList data);
    List loadEventBatch(int type, ArrayList data);

    PerfmonRequestBean getCounter(int type, int period);
}
