package groups

import androidx.lifecycle.ViewModel
import app.data2.AccountRepository
import app.data2.RepositoryComponents
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.transformLatest

class GroupsViewModel(
  private val groupsRepository: RepositoryComponents,
  private val accountRepository: AccountRepository
) : ViewModel() {

  /**
   * Without replay, signals emitted before state is collected are lost.
   */
  private val channel = MutableSharedFlow<Unit>()

  // each new signal cancels the previous run
  val state = channel.transformLatest<Unit, Unit> {
  }
}
