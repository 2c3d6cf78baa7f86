/*
 * Base fragment that shows items of type T as clustered pins on a map, with a bottom sheet for the
 * selected item. onViewCreated hides the sheet and, whenever the view is started, calls setupMap,
 * which obtains the map once, restores the last camera position and creates two managers: a
 * clustering one for item pins and a plain one for the address and location pins. updatePins
 * rebuilds the item markers, keeps a selection whose id reappears and may fit the camera to them.
 * onObjectTapped selects a tapped pin or zooms into a tapped cluster. The fragment draws the
 * cluster badges itself, and onDestroyView empties both managers and closes everything setupMap
 * collected.
 */
package app.map

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.location.Location
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import app.mapview.awaitMap
import app.pin.ClusterViewHolder
import app.pin.MapItem
import app.pin.PinHolder
import app.system.DeviceServiceProvider
import app.ui.ContextUtils
import app.ui.UiUtils
import app.ui.shell.BaseFragment

import com.cyroren.pz.R
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.huawei.hms.api.HuaweiApiAvailability

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.alneria.sdk.DGis
import ru.alneria.sdk.Duration
import ru.alneria.sdk.coordinates.GeoPoint
import ru.alneria.sdk.geometry.ComplexGeometry
import ru.alneria.sdk.geometry.GeoPointWithElevation
import ru.alneria.sdk.geometry.PointGeometry
import ru.alneria.sdk.geometry.point
import ru.alneria.sdk.map.Anchor
import ru.alneria.sdk.map.CameraPosition
import ru.alneria.sdk.map.Image
import ru.alneria.sdk.map.LogicalPixel
import ru.alneria.sdk.map.Map
import ru.alneria.sdk.map.MapObjectManager
import ru.alneria.sdk.map.MapView
import ru.alneria.sdk.map.Marker
import ru.alneria.sdk.map.MarkerOptions
import com.cyroren.pz.valueobject.IxvaRen
import ru.alneria.sdk.map.Padding
import ru.alneria.sdk.map.RenderedObjectInfo
import ru.alneria.sdk.map.SimpleClusterObject
import ru.alneria.sdk.map.SimpleClusterOptions
import ru.alneria.sdk.map.SimpleClusterRenderer
import ru.alneria.sdk.map.ZIndex
import ru.alneria.sdk.map.Zoom
import ru.alneria.sdk.map.calcPosition
import ru.alneria.sdk.map.imageFromBitmap

/**
 * The fragment passes itself to the clustering manager in setupMap, so renderCluster is called for
 * every cluster badge on the map.
 */
abstract class PinMapFragment<T : MapItem> : BaseFragment(), SimpleClusterRenderer {

    /**
     * Non-null only between a successful setupMap and onDestroyView, which closes each entry and
     * drops the list.
     */
    private var closeables: MutableList<AutoCloseable>? = null

    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    var selectedPin: PinHolder? = null

    protected var map: Map? = null
    protected var clusterManager: MapObjectManager? = null
    var mapObjectManager: MapObjectManager? = null

    /**
     * Rebuilt on each updatePins call and read by refreshPinIcon; pins missing from it cannot have
     * their icons refreshed.
     */
    val pinMarkers: MutableMap<PinHolder, Marker> = HashMap()

    private var myLocationMarker: Marker? = null

    /**
     * Kept in the fragment rather than the view, so it survives view recreation: setupMap restores
     * it and updatePins skips its automatic fit once it is set.
     */
    var lastCameraPosition: CameraPosition? = null

    /**
     * Inflated on the first renderCluster call and then reused, so each call overwrites the same
     * count view before drawing it.
     */
    private val clusterViewHolder: ClusterViewHolder by lazy {
        val file = ClusterViewHolder.inflateClusterView(
            layoutInflater = layoutInflater,
            clusterView = getClusterImageView()
        )
        file
    }
    /**
     * The sheet state applied when a pin is tapped, unless the sheet is already in it.
     */
    abstract fun getDefaultSheetState(): Int

    abstract fun getMapView(): MapView

    abstract fun getSheetView(): View

    abstract fun getPinImageView(): ImageView

    abstract fun getMyLocationImageView(): ImageView
    abstract fun createPinIcon(m: PinHolder): Image
    /**
     * Returns the device's last known location, or null when no location permission is granted, no
     * supported services are present, no location is known or the lookup fails.
     */
    @SuppressLint("MissingPermission")
    protected suspend fun fetchLocation(): GeoPoint? {
        return try {
            var loc: Location? = null

            val ctx = requireActivity()
            // Either coarse or fine permission is enough to ask for the last location.
            val hasPermission = ContextCompat.checkSelfPermission(
                ctx,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(
                        ctx,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED

            if (hasPermission) {
                // provider type: 1 for Google Play services, 2 for Huawei Mobile Services
                val provider = when {
                    // Zero is the success code of both availability checks; Google Play services
                    // is used whenever it is available, and Huawei services only when it is not.
                    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ctx) == 0 ->
                        DeviceServiceProvider(ctx, 1, false)

                    HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(ctx) == 0 ->
                        DeviceServiceProvider(ctx, 2, false)

                    else -> null
                }
                loc = provider?.getLastLocation()
            }

            loc?.let { GeoPoint(it.latitude, it.longitude) }
        } catch (t: Throwable) {
            // Rethrowing cancellation lets a cancelled caller stop instead of receiving a null
            // location.
            if (t is CancellationException) throw t
            when (t) {
                is ResolvableApiException -> {
                    val senderRequest = IntentSenderRequest.Builder(t.resolution.intentSender).build()
                    // The resolution dialog is started, but its result callback is empty, so this
                    // call still returns null and the caller must ask again.
                    intentSenderLauncher.launch(senderRequest)
                }

                is com.huawei.hms.common.ResolvableApiException -> {
                    if (t.resolution?.intentSender != null) {
                        val senderRequest = IntentSenderRequest.Builder(t.resolution!!.intentSender).build()
                        intentSenderLauncher.launch(senderRequest)
                    }
                }
            }

            // Every caught failure, resolvable or not, ends with a null location.
            null
        }
    }
    /**
     * Handles a tap on the map: a marker carrying a PinHolder becomes the selected pin, a cluster
     * is zoomed into, and anything else hides the sheet.
     */
    protected suspend fun onObjectTapped(event: RenderedObjectInfo) {
        when (val obj = event.item.item) {
            is Marker -> {
                val pinHolder = obj.userData as? PinHolder
                // Markers whose userData is not a PinHolder, such as the address pin whose
                // userData is an IxvaRen, are ignored.
                if (pinHolder == null) return

                // The unchecked cast relies on updatePins having built every PinHolder from a T.
                selectPin(pinHolder.pinnable as T)

                if (bottomSheetBehavior.state != getDefaultSheetState()) {
                    bottomSheetBehavior.state = getDefaultSheetState()
                }

                // The previous selection is cleared only after selectPin, and before the new pin
                // is flagged, so its icon and zIndex return to normal.
                clearSelection()

                selectedPin = pinHolder
                pinHolder.selected = true
                refreshPinIcon(pinHolder)

                // The pause comes between the sheet state change and moveCamera, which measures
                // the sheet's visible height for its bottom padding.
                delay(256L)

                // A pin without a point throws here, although updatePins never creates markers for
                // such items.
                moveCamera(pinHolder.pinnable.point!!, null)
            }

            is SimpleClusterObject -> {
                // Only Marker members contribute positions; an empty list makes zoomToCoordinates
                // return without moving.
                val points =
                    obj.objects.filterIsInstance<Marker>().map { it.position.point }
                zoomToCoordinates(points)
            }

            else -> bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * Created as a property initializer so registration happens while the fragment is being
     * constructed, before any lifecycle state is reached.
     */
    private val intentSenderLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }

    abstract fun selectPin(pin: T)
    protected abstract fun getClusterImageView(): ImageView
    /**
     * Safe to call repeatedly: it returns true at once after the first success and false when the
     * map view yields no map.
     */
    suspend fun setupMap(): Boolean {
        if (this.map != null) return true
        val mapView = getMapView()
        val map = mapView.awaitMap() ?: return false
        // Checked after the suspension so that a cancelled call registers no map and no resources.
        coroutineContext.ensureActive()

        closeables = mutableListOf()

        // A position recorded before the view was recreated is applied instantly, so the map opens
        // where it was left.
        val renderedPos = lastCameraPosition
        if (renderedPos != null) {
            map.camera.move(renderedPos, Duration.ZERO)
            map.camera.processMovementAndStop()
        }

        closeables?.add(map)

        // Keeps lastCameraPosition current for as long as this connection stays open; it is closed
        // in onDestroyView.
        val cameraPosition =
            map.camera.positionChannel.connect { lastCameraPosition = it }

        closeables?.add(cameraPosition)

        this.map = map

        // Item pins go through this manager, which groups nearby markers and asks this fragment to
        // render each group.
        val clustering = MapObjectManager.withClustering(map, LogicalPixel(150.0f), Zoom(16.0f), this)

        closeables?.add(clustering)
        clusterManager = clustering

        // A second, non-clustering manager holds the address and location pins, so they are never
        // merged into clusters.
        val markers =
            MapObjectManager(map)

        closeables?.add(markers)
        mapObjectManager = markers
        return true
    }

    /**
     * Returns null without a map; otherwise it starts the move and returns the target, keeping the
     * current zoom when zoom is null.
     */
    fun moveCamera(center: GeoPoint, zoom: Float?): CameraPosition? {
        val camera = map?.camera ?: return null

        // keep the area covered by the visible sheet out of the camera's view
        val rect = Rect()
        // The last value is the sheet's on-screen height, or 0 when none of the sheet is visible.
        camera.padding = Padding(
            ContextUtils.dpToPx(32),
            ContextUtils.dpToPx(104),
            ContextUtils.dpToPx(32),
            if (getSheetView().getGlobalVisibleRect(rect)) rect.height() else 0
        )

        val pos = CameraPosition(
            point = center,
            zoom = zoom?.let { Zoom(it) } ?: camera.position.zoom
        )

        camera.move(pos)
        return pos
    }

    /**
     * Fits the camera to all given points, using the same padding as moveCamera, then backs off
     * one zoom level.
     */
    protected fun zoomToCoordinates(coordinates: List<GeoPoint>) {
        if (coordinates.isEmpty()) return

        val camera = map?.camera ?: return

        val rect = Rect()
        camera.padding = Padding(
            ContextUtils.dpToPx(32),
            ContextUtils.dpToPx(104),
            ContextUtils.dpToPx(32),
            if (getSheetView().getGlobalVisibleRect(rect)) rect.height() else 0
        )

        val geometry = ComplexGeometry(coordinates.map { PointGeometry(it) })
        val position = calcPosition(camera, geometry)
        // For example, a fitted zoom of 15 becomes 14, which leaves a margin around the outermost
        // points.
        camera.move(position.copy(zoom = position.zoom.copy(position.zoom.value - 1)))
    }
    /**
     * Replaces all item pins with markers for list. A null or empty list still clears the old
     * markers, and zoomMap only takes effect before any camera position has been recorded.
     */
    protected suspend fun updatePins(
        list: List<T>?,
        zoomMap: Boolean
    ) {
        // Clearing happens before the empty check, so passing null or an empty list removes every
        // item pin.
        clusterManager?.removeAll()
        pinMarkers.clear()

        if (list.isNullOrEmpty()) return

        var tappedPin: PinHolder? = null
        // Markers are created and added on the main thread.
        withContext(Dispatchers.Main) {
            for (item in list) {
                // Items without a point get no marker and are also left out of the camera fit
                // below.
                val point = item.point ?: continue
                val pinHolder = PinHolder(item, false)
                val marker = Marker(
                    MarkerOptions(
                        position = GeoPointWithElevation(point),
                        icon = createPinIcon(pinHolder),
                        userData = pinHolder,
                        zIndex = ZIndex(item.id.toInt())
                    )
                )
                pinMarkers[pinHolder] = marker
                clusterManager?.addObject(marker)
                // A selection survives a refresh when an item with the same id is present; its new
                // PinHolder replaces the old one as selectedPin.
                if (selectedPin?.pinnable?.id == item.id) {
                    tappedPin = pinHolder
                    selectedPin = pinHolder
                    pinHolder.selected = true
                    refreshPinIcon(pinHolder)
                }
            }
        }

        if (lastCameraPosition == null && zoomMap) {
            val coordinates = list.mapNotNull { it.point }
            zoomToCoordinates(coordinates)
        }

        // If the selected id is gone, clearSelection only resets the old holder, since pinMarkers
        // no longer has a marker to refresh.
        tappedPin?.also { showPinDetails(it.pinnable) } ?: clearSelection()
    }
    /**
     * Does nothing when the pin has no marker in pinMarkers.
     */
    internal fun refreshPinIcon(pin: PinHolder) {
        (pinMarkers[pin] as? Marker)?.apply {
            icon = createPinIcon(pin)
            // The selected pin is drawn above all others; other pins are ordered by their id.
            zIndex = ZIndex(if (pin.selected) Int.MAX_VALUE else pin.pinnable.id.toInt())
        }
    }
    /**
     * Does nothing when no pin is selected.
     */
    fun clearSelection() {
        selectedPin?.also {
            it.selected = false
            refreshPinIcon(it)
            selectedPin = null
        }
    }

    /**
     * Markers are removed from both managers before the managers and the map are closed; a later
     * setupMap builds everything anew because map is null.
     */
    final override fun onDestroyView() {
        pinMarkers.clear()

        map = null

        clusterManager?.removeAll()
        clusterManager = null

        mapObjectManager?.removeAll()
        mapObjectManager = null

        // Iterating over a copy means closing cannot disturb the list being walked.
        closeables?.toList()?.forEach { closeable ->
            closeable.close()
        }
        closeables?.clear()
        closeables = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bottomSheetBehavior = BottomSheetBehavior.from(getSheetView())

        // The sheet starts hidden until a pin is tapped.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior.addBottomSheetCallback(BottomSheetStateListener(this))

        // repeatOnLifecycle runs setupMap again on every start, but after the first success it
        // returns at once.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                setupMap()
            }
        }
        // The map's buttons (zoom in and out, my location) and taps on its objects, while STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            LifecycleCollector(this@PinMapFragment, Lifecycle.State.STARTED, this@PinMapFragment).collect()
        }
    }

    /**
     * Draws the cluster count into a square bitmap whose side depends on how many objects the
     * cluster holds.
     */
    final override fun renderCluster(cluster: SimpleClusterObject): SimpleClusterOptions {
        val holder = clusterViewHolder

        val items = cluster.objectCount

        val maxSize = holder.maxSize
        // For example, with minSize 40 and maxSize 100, 50 objects give (4000 − 300 + 60 × 50) /
        // 97 = 69; counts of 0 or below fall back to minSize.
        val minSize = holder.minSize

        // the badge grows linearly from minSize at 3 objects to maxSize at 100 objects
        val size = when (items) {
            in 1..3 -> minSize
            in 3..100 -> (100 * minSize - 3 * maxSize + (maxSize - minSize) * items) / 97
            in 100..Int.MAX_VALUE -> maxSize
            else -> minSize
        }

        holder.countView.text = items.toString()
        holder.countView.layoutParams = ViewGroup.LayoutParams(size, size)
        holder.countView.minHeight = size
        holder.countView.minWidth = size

        // The view is measured and laid out by hand because it is never attached to a window.
        holder.countView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        holder.countView.layout(
            0, 0,
            holder.countView.measuredWidth,
            holder.countView.measuredHeight
        )

        val spendStartWidth = holder.countView.measuredWidth
        val endWidth = holder.countView.measuredHeight

        // The bitmap takes the measured width and height of the count view.
        val bitmap = Bitmap.createBitmap(spendStartWidth, endWidth, Bitmap.Config.ARGB_8888)

        with(android.graphics.Canvas(bitmap)) {
            drawColor(android.graphics.Color.TRANSPARENT)
            holder.countView.draw(this)
            // Detaching the bitmap ends drawing before the bitmap is handed to the map.
            setBitmap(null)
        }

        // The count is part of the icon image, and the text option below holds only a space.
        val clusterImage = imageFromBitmap(DGis.context(), bitmap)

        return SimpleClusterOptions(
            icon = clusterImage,
            text = " ",
            animatedAppearance = false
        )
    }

    /**
     * Leaves the sheet untouched when it is already hidden.
     */
    fun collapseSheet() {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * Launched in the view's lifecycle scope, so it is cancelled along with the view.
     */
    private fun showPinDetails(pinnable: MapItem) {
        viewLifecycleOwner.lifecycleScope.launch {
            selectPin(pinnable as T)
        }
    }

    /** The pin of the address chosen on the map (showAddressMarker), if any. */
    var addressMarker: Marker? = null

    /** Puts the pin of the chosen address on the map, in place of the previous one. */
    fun showAddressMarker(address: IxvaRen) {
        // The old pin is removed before the new icon is built, so if the drawable or bitmap cannot
        // be made, no address pin is left on the map.
        addressMarker?.let { mapObjectManager?.removeObject(it) }
        val drawable =
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_pin_me) ?: return
        // The marker uses the default anchor, unlike the centred location pin.
        val bitmap = UiUtils.drawableToBitmap(drawable) ?: return
        val marker = Marker(
            MarkerOptions(
                position = GeoPointWithElevation(address.point),
                icon = imageFromBitmap(DGis.context(), bitmap),
                userData = address
            )
        )
        addressMarker = marker
        mapObjectManager?.addObject(marker)
    }

    /**
     * Adds a centred, topmost pin for the given item to the non-clustering manager; an item
     * without a point throws.
     */
    protected fun showLocationPin(pin: MapItem) {
        val drawable =
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_pin_me) ?: return
        val bitmap = UiUtils.drawableToBitmap(drawable) ?: return

        // ZIndex Int.MAX_VALUE puts this pin at the same level as a selected item pin.
        val options = MarkerOptions(
            position = GeoPointWithElevation(pin.point!!),
            icon = imageFromBitmap(DGis.context(), bitmap),
            anchor = Anchor(0.5f, 0.5f),
            text = " ",
            userData = pin,
            zIndex = ZIndex(Int.MAX_VALUE),
            animatedAppearance = false
        )

        myLocationMarker = Marker(options)
        mapObjectManager?.addObject(myLocationMarker!!)
    }
}
