/*
 * Shows the paged news list through a ConcatAdapter made of a leading dummy item, the news adapter
 * and a state section below them. onViewCreated wires three streams: retry taps on the state
 * section call retry, item taps navigate to the detail screen, and refresh load states switch the
 * state section between empty, text, error message and hidden. Paging data from NewsViewModel is
 * submitted to the adapter while the view is at least STARTED.
 */
package app.ui.upload

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.shell.BaseFragment
import com.cyroren.pz.R
import com.cyroren.pz.databinding.FragmentNewsBinding
import app.ui.UiUtils.Companion.getErrorDescription
import app.home2.DummyAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.ui.newsdetail.NewsDetailFragment
import app.section.EmptyStateBuilder
import app.section.StateSection
import app.section.addSections
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * News list view
 */
class NewsFragment : BaseFragment() {

  /**
   * The lazy viewModels delegate reads this factory only on first access, so it must be injected
   * before viewModel is touched in onViewCreated.
   */
  @Inject
  internal lateinit var viewModelFactory: ViewModelProvider.Factory

  private val viewModel by viewModels<NewsViewModel> { viewModelFactory }

  private val binding by viewBinding(FragmentNewsBinding::bind)

  /**
   * Lazy on the fragment, so the same adapter instance survives view recreation and is attached to
   * each new list.
   */
  val newsAdapter by lazy { NewsAdapter() }

  private val stateController by lazy {
    StateSection(
      EmptyStateBuilder().apply {
        text = getString(R.string.label_empty)
        buttonText = getString(R.string.button_retry)
        fillParent = true
      }
    )
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_news
  }

  /**
   * Every collector here is scoped to viewLifecycleOwner, so it stops when the view is destroyed
   * and is set up again for a new view; load states are only handled while RESUMED.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // повторяем загрузку по нажатию кнопки на заглушке
    stateController.secondaryEvent
      .asSharedFlow()
      .onEach { newsAdapter.differ.retry() }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    // настраиваем обработку нажатий на элементы списка
    newsAdapter.clicks
      .asSharedFlow()
      .onEach { news ->
        // переходим на детальную страничку новости
        navigate(NewsDetailFragment.newNewsDetailFragment(news.id))
      }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    // на каждое изменение состояния списка обновляем состояние экрана
    newsAdapter.loadStateFlow
      .flowWithLifecycle(viewLifecycleOwner.lifecycle, minActiveState = Lifecycle.State.RESUMED)
      .onEach { loadState ->
        // исключение вместо дефолтной else ветки
        return@onEach when (val refresh = loadState.refresh) {
          // грузим первую страничку
          is LoadState.Loading -> stateController.showEmpty()

          // все окей
          is LoadState.NotLoading -> {
            // если данных нет, показываем заглушку с текстом
            if (loadState.append.endOfPaginationReached && newsAdapter.differ.itemCount == 0) {
              // Reached only when refresh is done, append reports no more pages and the adapter
              // holds zero items, so an empty first result shows the empty text.
              stateController.showText()

              // иначе все скрываем
            } else {
              // Any loaded item, or more pages still to come, hides the stub.
              stateController.hide()
            }
          }

          // произошла ошибка
          is LoadState.Error -> {
            // показываем сообщение об ошибке
            stateController.showMessage(getErrorDescription(refresh.error, requireContext()))
          }

        }
      }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    with(binding) {
      list.layoutManager = LinearLayoutManager(activity)
      list.itemAnimator = DefaultItemAnimator()

      // The section order sets the on-screen order, which keeps the stub below all news items.
      list.adapter = ConcatAdapter().apply {
        addSections(
          // фейковый первый айтем
          DummyAdapter(false),
          // списочный адаптер новостей
          newsAdapter,
          // заглушка под всем списком
          stateController
        )
      }
    }

    // подпишемся на данные списка
    val news = viewModel.news
    // Captured once so the launch and flowWithLifecycle use the same view lifecycle.
    val lifecycleOwner = viewLifecycleOwner
    lifecycleOwner.lifecycleScope.launch {
      // The null that the view model's state starts with is skipped rather than submitted.
      news
        .flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState = Lifecycle.State.STARTED)
        .collect { if (it != null) newsAdapter.differ.submitData(it as PagingData<Any>) }
    }
  }

  override fun getTitle(context: Context): String {
    return getString(R.string.title_news)
  }

  companion object {}

}
