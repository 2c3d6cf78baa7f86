/*
 * Collects source into consumer, wrapped in a VariantCollector carrying variant.
 */
package app.payment

import app.search.TransformingFlow

internal suspend fun CollectFlowCoroutine(source: TransformingFlow, consumer: ItemCollector, variant: Int) {
    source.collect(
        VariantCollector(
            delegate = consumer,
            variant = variant
        )
    )
}
