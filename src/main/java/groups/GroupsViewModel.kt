package groups

import androidx.lifecycle.ViewModel
import app.data2.AccountRepository
import app.data2.GroupsNetworkResource
import app.data2.RepositoryComponents
import com.cyroren.pz.valueobject.Group
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class GroupsViewModel(
  val groupsRepository: RepositoryComponents,
  @JvmField val accountRepository: AccountRepository
) : ViewModel() {

  /**
   * The parent group ids to load. The last id is replayed, so an id submitted before state is
   * collected (the screen submits it as its view is created) is still loaded.
   */
  @JvmField val channel = MutableSharedFlow<Long>(replay = 1)

  // each new id cancels the previous run
  val state = channel.transformLatest<Long, Resource<Any?>> { parentId ->
    emitAll(GroupsNetworkResource(groupsRepository, parentId, groupsRepository.fetchHelperDao, Group::class).asFlow())
  }
}
