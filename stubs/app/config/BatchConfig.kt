/*
 * Stand-in for the clickstream SDK's batch limits (see app.batch.EventBatcher): a batch is flushed
 * once it holds maxEventCount events or maxBatchSize characters.
 */
package app.config

class BatchConfig(
    @JvmField val maxEventCount: Int,
    @JvmField val maxBatchSize: Int
)
