/*
 * Shows stores as pins on a map with a bottom sheet for the selected store. The view model is
 * fetched through the hosting activity's store and extras and built by the injected factory.
 * onViewCreated starts StoresStartedObserver, which feeds store results into applyStoreResult and
 * other events into setStore and showStores. applyStoreResult redraws pins through createPinIcon,
 * and selectPin fills the sheet.
 */
package app.map

import actions.StoresScopeAction
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.Coil
import coil.request.ImageRequest
import com.cyroren.pz.R
import com.cyroren.pz.databinding.FragmentStoresMapBinding
import com.cyroren.pz.valueobject.Resource
import com.cyroren.pz.valueobject.Store
import app.injection.AssistedViewModelFactoryProvider
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.pin.PinHolder
import app.pin.render.PinBitmapRenderer
import ru.alneria.sdk.DGis
import ru.alneria.sdk.map.Image
import ru.alneria.sdk.map.MapView
import ru.alneria.sdk.map.imageFromBitmap
import app.store.choose.StoresViewModel
import app.ui.ContextUtils
import util.FavoriteToggleListener
import app.ui.PhoneNumberWatcher

class StoresMapFragment : PinMapFragment<Store>() {
   /**
    * Must be assigned before viewModel is first read, because the factory lambda reads it when the
    * view model is created.
    */
   lateinit var viewModelFactory: AssistedViewModelFactoryProvider

   /**
    * The casts are needed because ActivityProvider is typed as () -> Any; kind 0 yields the
    * activity's ViewModelStore and kind 1 its creation extras, so the instance lives in the
    * activity's store.
    */
   @Suppress("UNCHECKED_CAST")
   val viewModel: StoresViewModel by createViewModelLazy(
      StoresViewModel::class,
      ActivityProvider(this, 0) as () -> ViewModelStore,
      ActivityProvider(this, 1) as () -> CreationExtras,
      { viewModelFactory.create(this, arguments) }
   )
   val viewBinding: FragmentStoresMapBinding by viewBinding(FragmentStoresMapBinding::bind)
   /**
    * Maps a brand logo URL to its drawable for pin icons; a missing key yields null, so
    * setImageDrawable leaves the pin without a logo.
    */
   val logoCache = HashMap<String?, Drawable>()
   /**
    * setStore assigns this value to the sheet state when it opens a store.
    */
   override fun getDefaultSheetState(): Int = 3

   override fun getLayoutId(): Int = R.layout.fragment_stores_map

   /**
    * Updates the empty view, then the pins, then any pending selection, and finally suspends in
    * coroutineScope until StoresScopeAction and its children finish.
    */
   suspend fun applyStoreResult(resource: Resource<List<Store>?>) {
      val emptyView: View = viewBinding.emptyView
      // The empty state is shown only for a successful result without stores
      emptyView.visibility = if (resource.isSucceed && resource.data.isNullOrEmpty()) View.VISIBLE else View.GONE
      // A result without data only updates the empty view and leaves the current pins in place.
      val stores = resource.data ?: return
      if (stores.isEmpty()) {
         collapseSheet()
         selectedPin = null
      }

      updatePins(stores, true)
      // A store waiting in mapStores' replay cache is selected once the pins exist; resetting the
      // cache keeps the next result from selecting it again.
      if (stores.isNotEmpty() && viewModel.mapStores.replayCache.isNotEmpty()) {
         selectPin(viewModel.mapStores.replayCache.first())
         viewModel.mapStores.resetReplayCache()
      }

      coroutineScope(StoresScopeAction(this, stores))
   }

   override fun createPinIcon(pin: PinHolder): Image {
      val context: Context = requireContext()
      val pinBitmaps = PinBitmapRenderer(context, 1)
      val logos = logoCache
      val pinLogo: ImageView = pinBitmaps.pinView.findViewById(R.id.img_pin)
      val pinBg: ImageView = pinBitmaps.pinView.findViewById(R.id.bg)
      val store = pin.pinnable as Store
      // For example, store id 42 gives "42true" when selected and "42false" otherwise, so each
      // store has up to two cached bitmaps.
      val key = "" + store.id + pin.selected
      var bitmap: Bitmap? = pinBitmaps.bitmapCache.get(key)
      if (bitmap == null) {
         // Favorite pins get only a favorite background; other pins also get the brand logo from
         // logoCache.
         if (pin.selected) {
            if (store.isFavorite) {
               pinBg.setImageResource(R.drawable.ic_marker_favorite_selected)
            } else {
               pinBg.setImageResource(R.drawable.ic_marker_selected_stub)
               pinLogo.setImageDrawable(logos[store.brandLogoUrl])
            }
         } else if (store.isFavorite) {
            pinBg.setImageResource(R.drawable.ic_marker_favorite_unselected)
         } else {
            pinBg.setImageResource(R.drawable.ic_marker_unselected)
            pinLogo.setImageDrawable(logos[store.brandLogoUrl])
         }

         // Renders the pin view into a bitmap and caches it per store and selection state
         pinBitmaps.pinView.measure(0, 0)
         pinBitmaps.pinView.layout(0, 0, pinBitmaps.pinView.measuredWidth, pinBitmaps.pinView.measuredHeight)
         bitmap = Bitmap.createBitmap(pinBitmaps.pinView.measuredWidth, pinBitmaps.pinView.measuredHeight, Bitmap.Config.ARGB_8888)
         val canvas = Canvas(bitmap)
         // Color 0 is fully transparent, so only the drawn pin is visible on the map.
         canvas.drawColor(0)
         pinBitmaps.pinView.draw(canvas)
         // Detaches the bitmap from the canvas before it is cached.
         canvas.setBitmap(null)
         pinBitmaps.bitmapCache.put(key, bitmap)
      }

      return imageFromBitmap(DGis.context(), bitmap)
   }

   /**
    * The store picked in the list (StoreStateCollector kind 0): its pin is raised as the selected
    * one, the sheet shows it and the camera moves to it, as a tap on the pin does.
    */
   fun setStore(store: Store) {
      clearSelection()
      // Pins are matched by store id; if no pin matches, the sheet is still filled and the camera
      // still moves.
      val pin = pinMarkers.keys.firstOrNull { it.pinnable.id == store.id }
      if (pin != null) {
         selectedPin = pin
         pin.selected = true
         refreshPinIcon(pin)
      }
      selectPin(store)
      bottomSheetBehavior.state = getDefaultSheetState()
      // Stores without a point update the sheet but leave the camera where it is.
      store.point?.let { moveCamera(it, null) }
   }

   /** The stores the list shows (StoreStateCollector kind 1): the camera is fitted to them. */
   fun showStores(stores: List<Store>) {
      // Stores without a point are dropped before the camera is fitted.
      zoomToCoordinates(stores.mapNotNull { it.point })
   }

   override fun getPinImageView(): ImageView {
      return viewBinding.pinImage
   }

   override fun getMyLocationImageView(): ImageView {
      return viewBinding.myLocation
   }

   override fun getClusterImageView(): ImageView {
      return viewBinding.cluster
   }

   override fun getMapView(): MapView {
      return viewBinding.mapView
   }

   override fun getSheetView(): View {
      return viewBinding.bottomSheet
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      viewBinding.bottomSheet.setOnClickListener(StoreClickListener(this, 0))
      // The observer runs in the view's lifecycle scope, so it is cancelled when the view is
      // destroyed.
      viewLifecycleOwner.lifecycleScope.launch { StoresStartedObserver(this@StoresMapFragment).observe() }
   }

   override fun selectPin(pin: Store) {
      val binding = viewBinding
      val title: TextView = binding.name
      val address: TextView = binding.howToFind
      val distance: TextView = binding.distance
      val hours: TextView = binding.schedule
      val phone: TextView = binding.phone
      val brandLogo: ImageView = binding.brandLogo
      val brandName: TextView = binding.brandName
      title.text = pin.name
      val isFavorite: CheckBox = binding.favorite
      isFavorite.isChecked = pin.isFavorite
      // Both listeners are set again on each selection so that they act on the store now shown.
      binding.communications.setOnClickListener(StoreClickListener(this, 1))
      isFavorite.setOnClickListener(FavoriteToggleListener(pin, binding, this, 1))
      if (!pin.brandName.isNullOrEmpty()) {
         brandName.text = pin.brandName
         brandName.visibility = View.VISIBLE
      } else {
         brandName.visibility = View.GONE
      }

      if (!pin.brandLogoUrl.isNullOrEmpty()) {
         val logoUrl = pin.brandLogoUrl
         // Coil loads the logo asynchronously into the view at 24 dp square.
         Coil.imageLoader(brandLogo.context).enqueue(
            ImageRequest.Builder(brandLogo.context)
               .data(logoUrl)
               .target(brandLogo)
               .size(ContextUtils.dpToPx(24), ContextUtils.dpToPx(24))
               .build()
         )
         brandLogo.visibility = View.VISIBLE
      } else {
         brandLogo.visibility = View.GONE
      }

      if (!pin.phone.isNullOrEmpty()) {
         // The emptiness check above makes the non-null assertion hold.
         phone.text = PhoneNumberWatcher.normalizePhone(pin.phone!!)
         phone.visibility = View.VISIBLE
      } else {
         phone.visibility = View.GONE
      }

      if (!pin.schedule.isNullOrEmpty()) {
         hours.text = pin.schedule
         hours.visibility = View.VISIBLE
      } else {
         hours.visibility = View.GONE
      }

      // Cashless stores get pay_method_cashes, and all others get pay_method_not_cashes.
      binding.payMethod.text = getString(if (pin.isCashless) R.string.pay_method_cashes else R.string.pay_method_not_cashes)
      if (pin.distance == null) {
         // INVISIBLE keeps the distance's layout space, unlike the GONE used for the other fields.
         distance.visibility = View.INVISIBLE
      } else {
         distance.visibility = View.VISIBLE
         distance.text = pin.distanceString
      }

      val howToFind = pin.howToFind
      address.visibility = if (!howToFind.isNullOrEmpty()) View.VISIBLE else View.GONE
      // The text is set even when the view is hidden.
      address.text = pin.howToFind
   }
}
