/*
 * Shows one article and its paged related items in a two-column grid. The grid's ConcatAdapter
 * holds, in order, a spacer, the article header, the ItemListAdapter held in articleViewModel, and
 * a status section. NewsDetailViewModel supplies the article resource, the showPrices values and
 * the paging data, and each is collected while the view is at least STARTED. The BaseItemsSection
 * event overrides return flows taken from that ItemListAdapter. The status section follows both
 * the article resource and the list's load states, and its secondaryEvent calls viewModel.retry().
 * The article id from the arguments is written to viewModel.articleId at the end of onViewCreated,
 * after every collector has been launched.
 */
package app.articledetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import app.decoration.GridSpacingDecoration
import app.home2.DummyAdapter
import app.ui.ContextUtils
import app.ui.UiUtils
import app.ui.cart.BaseItemsSection
import app.ui.cart.ItemListAdapter
import app.section.EmptyStateBuilder
import app.section.StateSection
import app.section.addSections
import com.cyroren.pz.R
import com.cyroren.pz.databinding.FragmentArticleDetailBinding
import com.cyroren.pz.valueobject.Article
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The Article detail fragment
 */
class ArticleDetailFragment : BaseItemsSection() {
  /**
   * Must be injected before viewModel is first read, because the viewModels delegate builds
   * NewsDetailViewModel from this factory.
   */
  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  /**
   * Public because ArticleSpanSizeLookup reaches the RecyclerView and its ConcatAdapter through
   * it.
   */
  val viewBinding by viewBinding(FragmentArticleDetailBinding::bind)

  private val viewModel by viewModels<NewsDetailViewModel> { viewModelFactory }

  /**
   * The lazy delegates cache each flow, so every call to an override returns the same flow object.
   */
  private val itemClicksFlow by lazy { articleViewModel.getOtherEventsFlow() }

  override fun itemClicks() = itemClicksFlow

  private val expirationTooltipsFlow by lazy { articleViewModel.expirationEvents() }

  override fun expirationTooltips() = expirationTooltipsFlow

  private val maxAvailabilityErrorsFlow by lazy { articleViewModel.getLimitEvents() }

  override fun maxAvailabilityErrors() = maxAvailabilityErrorsFlow

  private val activityRequestsFlow by lazy { articleViewModel.getFavoriteEvents() }

  override fun activityRequests() = activityRequestsFlow

  /**
   * Not cached like the other getters, so each call asks the adapter again.
   */
  override fun notifyRequests() = articleViewModel.getNoticeEvents()

  override fun snackbarMessages() = snackbarMessagesFlow

  override fun pageState() = pageStateFlow

  override fun itemsUpdates() = itemsUpdatesFlow

  override fun sectionViewModel() = viewModel

  override fun onItemChanged(item: Item) {
    articleViewModel.updateItem(item)
  }

  override fun onItemsLoaded(ids: List<Long>) {
    articleViewModel.clearQuantities(ids)
  }

  override fun getTitle(context: Context) = " "

  /**
   * These lazies are declared below the overrides that use them, which is fine because each runs
   * only on first access, after construction.
   */
  private val snackbarMessagesFlow by lazy { articleViewModel.recipeEvents() }
  private val pageStateFlow by lazy { articleViewModel.loadStateFlow }
  private val itemsUpdatesFlow by lazy { articleViewModel.getQuantityChangeEvents() }

  /**
   * Public because ArticleSpanSizeLookup compares wrapped adapters against it to give these rows a
   * single span.
   */
  val articleViewModel: ItemListAdapter by lazy { ItemListAdapter("ArticleDetail") }
  private val articleAdapter by lazy { ArticleAdapter() }

  /**
   * First access must come after the fragment is attached, since it reads requireContext() and
   * getString(). fillParent starts true so the loading or empty state covers the screen.
   */
  val statusAdapter: StateSection by lazy {
    val config =
      EmptyStateBuilder()
        .apply {
          textColor = ContextCompat.getColor(requireContext(), R.color.white)
          title = getString(R.string.label_empty)
          buttonText = getString(R.string.button_retry)
          fillParent = true
        }
    StateSection(config)
  }

  override fun getLayoutId() = R.layout.fragment_article_detail

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Launched in the view's scope with no lifecycle gate, so retries work for the whole life of
    // the view.
    statusAdapter.secondaryEvent
      .asSharedFlow()
      .onEach { viewModel.retry() }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    // Load states reach the status section only while RESUMED, unlike the STARTED collectors
    // below.
    articleViewModel.loadStateFlow
      .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
      .onEach { loadStates -> statusAdapter.updateLoadStates(loadStates) }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    // Two spans: ArticleSpanSizeLookup gives item rows one span each, so two fit per row, and
    // gives every other section both spans.
    val cookGridLayoutManager = GridLayoutManager(requireContext(), 2)
    cookGridLayoutManager.spanSizeLookup = ArticleSpanSizeLookup(this)

    viewBinding.recyclerView.apply {
      layoutManager = cookGridLayoutManager
      // The spacing decoration's column count of 2 matches the layout manager's span count.
      addItemDecoration(GridSpacingDecoration(ContextUtils.dpToPx(10), 2))
      itemAnimator = DefaultItemAnimator()
      val concatAdapter = ConcatAdapter()
      // The order of the arguments is the order on screen, so the status section always sits below
      // the items.
      concatAdapter.addSections(
        DummyAdapter(false),
        articleAdapter,
        articleViewModel,
        statusAdapter,
      )
      adapter = concatAdapter
    }

    val resultFlow = viewModel.articles
    viewLifecycleOwner.lifecycleScope.launch {
      resultFlow
        .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collect { resource ->
          if (resource.isLoading) {
            statusAdapter.showLoading()
          } else {
            statusAdapter.hide()
          }
          when (resource.status) {
            Resource.Status.LOADING -> {}
            Resource.Status.SUCCESS -> {
              // Once the article is shown, the status section stops filling the screen and sits
              // under the content.
              statusAdapter.isFillParent = false
              articleAdapter.setItem(resource.data)
              // The title view belongs to the activity layout. The nullable lookup skips the
              // update when that view is absent.
              val toolbarTitle: TextView? = requireActivity().findViewById(R.id.toolbar_title)
              toolbarTitle?.text = (resource.data as Article?)?.title
            }
            // When resource.error is null, showError receives null.
            Resource.Status.ERROR ->
              statusAdapter.showError(
                resource.error?.let { e -> UiUtils.getErrorDescription(e, requireContext()) },
              )
          }
        }
    }

    val loadingFlow = viewModel.showPrices
    viewLifecycleOwner.lifecycleScope.launch {
      loadingFlow
        .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collect {
          articleViewModel.setSelectable(it)
        }
    }

    val pagingFlow = viewModel.article
    viewLifecycleOwner.lifecycleScope.launch {
      pagingFlow
        .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collect { data ->
          articleViewModel.submitData(viewLifecycleOwner.lifecycle, data ?: PagingData.empty<Any>())
        }
    }

    val emptyFlow = viewModel.relatedItems
    viewLifecycleOwner.lifecycleScope.launch {
      emptyFlow
        .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collect { }
    }

    // If the argument is missing, Bundle.getLong yields 0.
    viewModel.articleId.value = requireArguments().getLong(ARG_ARTICLE_ID)
  }

  companion object {
    const val ARG_ARTICLE_ID = "ARG_ARTICLE_ID"

    /** The article screen for an id, which onViewCreated reads back from ARG_ARTICLE_ID. */
    fun newInstance(id: Long) = ArticleDetailFragment().apply {
      arguments = androidx.core.os.bundleOf(ARG_ARTICLE_ID to id)
    }
  }
}
