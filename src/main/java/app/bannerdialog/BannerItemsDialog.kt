/*
 * Shows a bottom sheet with an optional banner image and a list of the banner's items, both read
 * from the "arg_banner" argument. Arguments and view models are resolved lazily through small
 * function objects. BannerItemsViewModel is kept in this dialog's own store (OwnerLambda case 2),
 * while the shared view model is kept in the activity's store. After the view is created,
 * setupViews fills the header and list once. collectBanner subscribes to adapter and view-model
 * flows each time the view lifecycle reaches STARTED, routing each emission to
 * BannerItemsCoroutine or FavoriteToggleCoroutine by case index.
 */
package app.bannerdialog

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.ConcatAdapter
import app.section.SectionUtils
import app.ui.shell.BaseBottomSheetDialog
import app.decoration.GridSpacingDecoration
import app.ui.cart.RelatedItemsAdapter
import app.main.MainViewModel as SharedConfigViewModel
import app.ui.ContextUtils
import app.ui.UiUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import coil.transform.RoundedCornersTransformation
import com.cyroren.pz.R
import com.cyroren.pz.databinding.BannerItemsDialogBinding
import com.cyroren.pz.valueobject.AdvertBannerWithItems
import com.cyroren.pz.valueobject.Erid
import com.cyroren.pz.valueobject.Item
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class BannerItemsDialog : BaseBottomSheetDialog() {

    private val viewBinding by viewBinding(BannerItemsDialogBinding::bind)

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }


    // Получаем аргументы или null
    private val bannerItems by lazy(BannerArgumentLambda(this, 1))

    /**
     * Casts the lazily parsed argument, which is null when the dialog has no banner. The argument
     * is read once per instance, so later changes to the arguments are not seen.
     */
    fun getBannerWithItems(): AdvertBannerWithItems? {
        return bannerItems as AdvertBannerWithItems?
    }

    companion object {
        // Reads the banner from the arguments, null when absent
        @JvmStatic
        fun getBannerArguments(dialog: BannerItemsDialog): AdvertBannerWithItems? {
            // A missing arguments bundle gives null. Android 13 (TIRAMISU) and later use the
            // type-checked getParcelable overload, and older versions use the deprecated untyped
            // one.
            return dialog.arguments?.let { bundle ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("arg_banner", AdvertBannerWithItems::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable("arg_banner")
                }
            }
        }
    }

    /**
     * Must be assigned before bannerViewModel is first read, because its factory producer
     * (BannerArgumentLambda case 0) returns this field, and reading an unset lateinit throws.
     */
    lateinit var viewModelProvider: ViewModelProvider.Factory

    /**
     * The view model lives in the ViewModelStore of the owner from OwnerLambda case 2, which is
     * this dialog itself. Creation extras come from that owner's defaults, or Empty if it has
     * none, and the factory is viewModelProvider.
     */
    @Suppress("UNCHECKED_CAST")
    val bannerViewModel: BannerItemsViewModel by run {
        val factoryProducer = BannerArgumentLambda(this, 0)
        val ownerProducer = OwnerLambda(this, 2)
        // A single lazy is shared by the store and extras producers, so both use the same owner,
        // resolved once.
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() as ViewModelStoreOwner }
        createViewModelLazy(
            BannerItemsViewModel::class,
            { owner.value.viewModelStore },
            OwnerExtrasLambda(owner) as () -> CreationExtras,
            factoryProducer as () -> ViewModelProvider.Factory
        )
    }
    /**
     * Item waiting for sign-in after a notify tap. authLauncher re-renders it through updateItem
     * when AuthActivity returns RESULT_OK.
     */
    var pendingItem: Item? = null
    /**
     * Item waiting for sign-in after a favorite tap, set by FavoriteToggleCoroutine.
     */
    var pendingFavoriteItem: Item? = null
    /**
     * Created on first use. setupViews and every flow handler share this one instance, and the
     * handlers mutate its items in place.
     */
    val itemsAdapter: RelatedItemsAdapter by lazy { RelatedItemsAdapter("BannerItems", R.dimen.base_16, 8) }
    /**
     * Registered during construction, because activity-result launchers must be registered before
     * the fragment is created. Any result other than RESULT_OK leaves the list untouched.
     */
    val authLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            pendingItem?.let { itemsAdapter.updateItem(it) }
        }
    }

    /**
     * Shared view model held in the hosting activity's store (OwnerLambda 0), built with the
     * activity's extras (1) and its default factory. Any fragment that requests it the same way in
     * this activity gets the same instance.
     */
    @Suppress("UNCHECKED_CAST")
    val sharedConfig: SharedConfigViewModel by createViewModelLazy(
        SharedConfigViewModel::class,
        OwnerLambda(this, 0) as () -> ViewModelStore,
        OwnerLambda(this, 1) as () -> CreationExtras,
        DefaultFactoryLambda(this) as () -> ViewModelProvider.Factory
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.banner_items_dialog, container, false)
    }

    private fun setupViews(binding: BannerItemsDialogBinding) {
        val banner = getBannerWithItems()

        // Cargar imagen del banner con Coil
        val imageUrl = banner?.banner?.imageUrl
        // The header is shown only when a banner exists and its image URL is non-empty. In every
        // other case both the image and the ad marker are hidden.
        if (banner != null && imageUrl.isNullOrEmpty().not()) {
            val imageView = binding.bannerImage

            val adView = binding.bannerAd


            // Hacer visible el banner
            imageView.isVisible = true
            // Reads the URL again through getBannerWithItems, which returns the same lazily cached
            // value as banner.
            imageView.load(getBannerWithItems()?.banner?.imageUrl) {
                placeholder(R.drawable.placeholder_card)
                error(R.drawable.placeholder_card)
                // Corners are rounded by the pixel value that ContextUtils.dpToPx gives for 10.
                transformations(RoundedCornersTransformation(ContextUtils.dpToPx(10).toFloat()))
            }


            // Configurar clic en el banner
            imageView.setOnClickListener {
                UiUtils.openBannerLink(this)
            }

            // A missing isAdvertisement flag counts as not an ad, which hides the ad marker.
            val isAd = banner.banner?.isAdvertisement ?: false
            if (isAd) {
                // Missing erid or legal-entity values are replaced with empty strings before being
                // passed to the popup.
                val erid = banner.banner?.advertisementErid.orEmpty()
                val legalEntity = banner.banner?.advertisementLegalEntity.orEmpty()

                // Устанавливаем клик на иконку рекламы
                binding.bannerAd.setOnClickListener {
                    UiUtils.showEridPopup(requireContext(), viewLifecycleOwner, it to Erid(erid, legalEntity))
                }
                adView.isVisible = true
            } else {
                adView.isVisible = false
            }
            // Reports the banner impression to the show link
            getBannerWithItems()?.banner?.let { banner ->
                banner.adriver?.let { adriver ->
                    adriver.showLink?.let { showLink ->
                        val viewModel = bannerViewModel
                        // The impression call runs in the view model's scope, so destroying the
                        // dialog's view does not cancel it. It is sent each time setupViews runs,
                        // which is once per onViewCreated.
                        viewModel.viewModelScope.launch {
                            viewModel.adRiverRepository.track(showLink)
                        }
                    }
                }
            }
        } else {
            // Si no hay URL de imagen o el banner no existe, ocultar la vista del banner
            binding.bannerImage.isVisible = false
            binding.bannerAd.isVisible = false
        }



        binding.itemsList.addItemDecoration(
            GridSpacingDecoration(
                0,
                1
            )
        )
        val itemsListConcatenateAdapter = ConcatAdapter()
        // The item adapter reaches the list only through this concat adapter, which
        // SectionUtils.addSections fills.
        SectionUtils.addSections(itemsListConcatenateAdapter, itemsAdapter)
        binding.itemsList.adapter = itemsListConcatenateAdapter
        // A banner without items gives an empty list.
        itemsAdapter.submitList(getBannerWithItems()?.items.orEmpty(), null)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding
        // Repeat when the lifecycle owner is STARTED and will pause when STOPPED
        viewLifecycleOwner.lifecycleScope.launch(
            block = LifecycleCollectCoroutine(this, Lifecycle.State.STARTED, this, binding)
        )



        // Runs synchronously here, while collection waits in repeatOnLifecycle until the view
        // lifecycle reaches STARTED, so the list is filled before the first handler sees it.
        setupViews(binding)


    }

    /**
     * Launches seven collectors as children of one coroutineScope, so this call suspends until all
     * of them end. Cancelling it, as repeatOnLifecycle does when the lifecycle drops below
     * STARTED, stops them all together. Quantity changes and favorite taps go to
     * FavoriteToggleCoroutine cases 0 and 1, and the other five flows go to BannerItemsCoroutine
     * cases 0 to 4.
     */
    suspend fun collectBanner(binding: BannerItemsDialogBinding) {
        coroutineScope {
            itemsAdapter.notifyEvents.onEach(BannerItemsCoroutine(this@BannerItemsDialog, 0)).launchIn(this)
            bannerViewModel.cartFlow.onEach(BannerItemsCoroutine(this@BannerItemsDialog, 1)).launchIn(this)
            bannerViewModel.favoriteItems.onEach(BannerItemsCoroutine(this@BannerItemsDialog, 2)).launchIn(this)
            bannerViewModel.sharedEvents.onEach(BannerItemsCoroutine(this@BannerItemsDialog, 3)).launchIn(this)
            itemsAdapter.limitEvents.onEach(BannerItemsCoroutine(this@BannerItemsDialog, 4)).launchIn(this)
            itemsAdapter.quantityChangeEvents.onEach(FavoriteToggleCoroutine(this@BannerItemsDialog, 0)).launchIn(this)
            itemsAdapter.favoriteEvents.onEach(FavoriteToggleCoroutine(this@BannerItemsDialog, 1)).launchIn(this)
        }
    }

}
