/*
 * Shows a paged article list with a status row, and opens an article's detail screen on tap. The
 * view model's paging data is collected while the view is started and submitted to the section's
 * differ. The differ's load states switch the status section between empty, error, text and
 * hidden. Status-row retries and row clicks both come back through shared flows collected on the
 * view lifecycle scope.
 */
package app.search2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.UiUtils.Companion.getErrorDescription
import com.cyroren.pz.R
import com.cyroren.pz.databinding.FragmentArticlesBinding
import app.home2.DummyAdapter
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import by.kirich1409.viewbindingdelegate.viewBinding
import app.articledetail.ArticleDetailFragment
import app.section.EmptyStateBuilder
import app.section.StateSection
import app.section.addSections
import app.ui.shell.BaseFragment

class ArticlesFragment : BaseFragment() {

    /**
     * The view model factory lambda reads this field, so it must be assigned before the view model
     * is first read in onViewCreated.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<ArticlesViewModel> { viewModelFactory }

    private val viewBinding: FragmentArticlesBinding by viewBinding(FragmentArticlesBinding::bind)

    val articlesSection by lazy { ArticlesSection() }
    /**
     * Built lazily because getString needs the fragment attached to a context.
     */
    val statusSection by lazy {
        StateSection(EmptyStateBuilder().apply {
            text = getString(R.string.label_empty)
            buttonText = getString(R.string.button_retry)
            fillParent = true
        })
    }

    override fun getLayoutId() = R.layout.fragment_articles

    override fun getTitle(context: Context): String = getString(R.string.title_articles)

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Retry button of the status section reloads the list
        statusSection.secondaryEvent.asSharedFlow().onEach {
            articlesSection.retry()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Acts only while resumed: refresh Loading shows the empty state, Error shows its
        // description, and NotLoading falls through to the check below.
        articlesSection.loadStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach {
                when (val refresh = it.refresh) {
                    is LoadState.Loading -> statusSection.showEmpty()
                    is LoadState.Error -> statusSection.showMessage(getErrorDescription(refresh.error, requireContext()))
                    is LoadState.NotLoading -> {
                        // The text shows only when paging has ended with no items, for example
                        // when the first page returns 0 articles; any loaded rows hide the status
                        // row.
                        if (it.append.endOfPaginationReached && articlesSection.differ.itemCount == 0) statusSection.showText()
                        else statusSection.hide()
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        articlesSection.clickChannel.asSharedFlow().onEach { article ->
            openArticle(article.id)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewBinding.list.apply {
            layoutManager = LinearLayoutManager(activity)
            itemAnimator = DefaultItemAnimator()
            adapter = ConcatAdapter().apply {
                // The status section comes after the articles, so its state appears below any
                // loaded rows.
                addSections(DummyAdapter(false), articlesSection, statusSection)
            }
        }

        val articlesFlow = viewModel.articlesFlow
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collected only while started; null comes from the view model's initial state and is
            // skipped until a pager emits.
            articlesFlow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { articles ->
                    if (articles != null) articlesSection.differ.submitData(articles)
                }
        }
    }

    private fun openArticle(id: Long) {
        navigate(ArticleDetailFragment.newInstance(id))
    }
}
