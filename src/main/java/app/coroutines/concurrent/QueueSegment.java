/*
 * QueueNode subclass that only records an int size, which is fixed at construction.
 */
package app.coroutines.concurrent;

public final class QueueSegment extends QueueNode {
    public final int size;

    public QueueSegment(int i) {
        this.size = i;
    }
}
