package app.coroutines.concurrent;

/**
 * Base of the queue nodes; it holds nothing itself.
 */
public abstract class QueueNode {
}
