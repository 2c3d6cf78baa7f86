package app.cache

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The body of BankInfoRepository.verifyUrlFlow's flow: emits the cached banks for [url], the QR
 * list for [kind] 0 and the subscription list for 1.
 */
class BankListLoader(
    val repository: BankInfoRepository,
    val url: String?,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (FlowCollector<List<*>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<*>>) {
        when (kind) {
            0 -> {
                // The dictionary is brought up to date (BankInfoRepository's sync repository) first.
                repository.config.syncBanks()
                collector.emit(BankInfoRepository.loadBanks(repository, url))
            }
            else -> collector.emit(BankInfoRepository.loadSecondaryBanks(repository, url))
        }
    }
}
