package ru.alneria.sdk.androidauto

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Size
import android.view.Surface
import androidx.annotation.RequiresApi
import androidx.car.app.AppManager
import androidx.car.app.Session
import androidx.car.app.SurfaceCallback
import androidx.car.app.SurfaceContainer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ru.alneria.sdk.DGis
import ru.alneria.sdk.map.AttributeValue
import ru.alneria.sdk.map.Map
import ru.alneria.sdk.map.MapOptions
import ru.alneria.sdk.map.MapTheme
import ru.alneria.sdk.map.setAttribute

abstract class AndroidAutoMapSession(private val mapOptions: MapOptions) : Session() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, throwable ->
        Log.e("AndroidAutoMapSession", throwable.localizedMessage, throwable)
    })

    private var surfaceContainer: SurfaceContainer? = null
    private var userSurface: Surface? = null
    private var mapSurface: Surface? = null
    private var mapContainer: MapContainer? = null
    /**
     * Handle for an in-progress map creation. It is closed before a new creation starts and again
     * in releaseMap.
     */
    private var createMapAutoCloseable: AutoCloseable? = null
    private var mapAutoCloseables: List<AutoCloseable> = emptyList()
    /**
     * Assigned in onCreate. Calling setCopyrightPosition, or receiving a surface before onCreate,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var copyright: Copyright

    private var renderer: GLESRenderer? = null

    private val lifecycleObserver = object : DefaultLifecycleObserver {

        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
            val copyright = Copyright(carContext)
            scope.launch {
                // Each collector ignores the emitted value and pushes both current values, so a
                // change to either one sends the full bitmap and position pair. Dispatchers.Main
                // posts the coroutine body, so the field assignment below has already run when the
                // body executes.
                copyright.copyrightBitmap.collect {
                    checkMainThread()
                    renderer?.setCopyright(
                        this@AndroidAutoMapSession.copyright.copyrightBitmap.value,
                        this@AndroidAutoMapSession.copyright.rendererPosition.value
                    )
                }
            }
            scope.launch {
                copyright.rendererPosition.collect {
                    checkMainThread()
                    renderer?.setCopyright(
                        this@AndroidAutoMapSession.copyright.copyrightBitmap.value,
                        this@AndroidAutoMapSession.copyright.rendererPosition.value
                    )
                }
            }
            this@AndroidAutoMapSession.copyright = copyright

            carContext.getCarService(AppManager::class.java).setSurfaceCallback(surfaceCallback)
        }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            checkMainThread()
            mapContainer?.let(::setMapVisible)
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            checkMainThread()
            mapContainer?.let(::setMapHidden)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            checkMainThread()
            // The renderer and surfaces are released before the map and the scope, so the map's
            // surface is detached before the map is destroyed.
            releaseSurfacesAndRenderer()
            releaseMap()
            scope.cancel()
        }
    }

    private val surfaceCallback: SurfaceCallback = object : SurfaceCallback {

        @RequiresApi(23)
        override fun onSurfaceAvailable(surfaceContainer: SurfaceContainer) {
            checkMainThread()
            // A repeated delivery of the same container, or a container without a surface, leaves
            // the current renderer untouched.
            if (this@AndroidAutoMapSession.surfaceContainer == surfaceContainer || surfaceContainer.surface == null) {
                return
            }
            releaseSurfacesAndRenderer()
            this@AndroidAutoMapSession.surfaceContainer = surfaceContainer
            copyright.screenSize = Size(surfaceContainer.width, surfaceContainer.height)
            // Two input surfaces: one for the map, one for the user
            val renderer = GLESRenderer(
                2,
                surfaceContainer.surface!!,
                Size(surfaceContainer.width, surfaceContainer.height),
                rendererCallback,
                Handler(Looper.getMainLooper())
            )
            // The collectors only fire on later changes, so the new renderer must be seeded here.
            renderer.setCopyright(copyright.copyrightBitmap.value, copyright.rendererPosition.value)
            this@AndroidAutoMapSession.renderer = renderer
        }

        override fun onStableAreaChanged(stableArea: Rect) {
            onSurfaceStableAreaChanged(stableArea)
        }

        override fun onVisibleAreaChanged(visibleArea: Rect) {
            onSurfaceVisibleAreaChanged(visibleArea)
        }

        override fun onSurfaceDestroyed(surfaceContainer: SurfaceContainer) {
            checkMainThread()
            releaseSurfacesAndRenderer()
        }

        override fun onClick(x: Float, y: Float) {
            checkMainThread()
            mapContainer?.let {
                onSurfaceClicked(x, y)
            }
        }

        override fun onScroll(distanceX: Float, distanceY: Float) {
            checkMainThread()
            mapContainer?.map?.scrollMap(distanceX, distanceY)
        }

        override fun onScale(focusX: Float, focusY: Float, scaleFactor: Float) {
            checkMainThread()
            // A zero or negative scale factor is dropped before it reaches the map.
            if (scaleFactor <= 0F) return
            mapContainer?.map?.scaleMap(focusX, focusY, scaleFactor)
        }
    }

    private val rendererCallback: GLESRenderer.Callback = object : GLESRenderer.Callback {

        override fun onInputSurfacesReady(surfaces: List<Surface>) {
            checkMainThread()
            // This must match the 2 passed to the renderer. Any other count throws
            // IllegalStateException.
            check(surfaces.size == 2)

            // Index 0 is the map's surface and index 1 is the user's surface, matching the order
            // the comment above the renderer describes.
            mapSurface = surfaces[0]
            userSurface = surfaces[1]
            this@AndroidAutoMapSession.onSurfaceAvailable(userSurface!!, surfaceContainer!!.width, surfaceContainer!!.height)

            val mapSurfaceContainer = SurfaceContainer(
                mapSurface,
                surfaceContainer!!.width,
                surfaceContainer!!.height,
                surfaceContainer!!.dpi
            )
            // If a map already exists, only its surface is replaced. Otherwise any pending
            // creation is closed and a new one started. A failure in either path reaches
            // onMapReadyException.
            try {
                mapContainer?.let {
                    setMapSurface(it, mapSurfaceContainer)
                } ?: run {
                    createMapAutoCloseable?.close()
                    createMapAutoCloseable = createAndInitMap(DGis.context(), mapOptions, mapSurfaceContainer, onMapReadyCallback, onMapErrorCallback)
                }
            } catch (e: Exception) {
                onMapReadyException(e)
            }
        }

        override fun onInputSurfacesReadyException(exception: Exception) {
            checkMainThread()
            onMapReadyException(exception)
        }

        override fun onRenderException(exception: Exception) {

        }
    }

    private val onMapReadyCallback: (MapContainer) -> Unit = { mapContainer ->
        checkMainThread()
        try {
            // If the surfaces were released while creation was in progress, mapSurface is null, so
            // the new map's surface is destroyed at once.
            if (mapSurface == null) {
                destroyMapSurface(mapContainer)
            }

            setMapVisible(mapContainer)

            this.mapContainer = mapContainer
            mapAutoCloseables = listOf(
                mapContainer.map.hideCopyrightChannel.connect {
                    copyright.visible = !it
                },
                mapContainer.map.productTypeChannel.connect {
                    copyright.productType = it
                }
            )
            onMapReady(mapContainer.map)
        } catch (e: Exception) {
            onMapReadyException(e)
        }
    }

    private val onMapErrorCallback: (Exception) -> Unit = {
        checkMainThread()
        onMapReadyException(it)
    }

    init {
        // Registering in init ensures that the observer sees onCreate.
        lifecycle.addObserver(lifecycleObserver)
    }

    private fun checkMainThread() {
        // Throws IllegalStateException on any thread whose looper is not the main looper.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalStateException("This code must run on the main thread.")
        }
    }

    private fun releaseMap() {
        // Closes the pending creation first, then the channel connections, and destroys the map
        // last.
        createMapAutoCloseable?.close()
        createMapAutoCloseable = null
        mapAutoCloseables.forEach { it.close() }
        mapAutoCloseables = emptyList()
        mapContainer?.let(::destroyMap)
        mapContainer = null
    }

    private fun releaseSurfacesAndRenderer() {
        // The renderer is released and its thread joined before any surface given to it is
        // released. The subclass is told about the user surface before that surface is released.
        // The map drops its surface before mapSurface is released, and the host surface is
        // released last.
        renderer?.releaseAndJoinRenderThread()
        renderer = null
        userSurface?.let(::onSurfaceDestroyed)
        userSurface?.release()
        userSurface = null
        mapContainer?.let(::destroyMapSurface)
        mapSurface?.release()
        mapSurface = null
        surfaceContainer?.surface?.release()
        surfaceContainer = null
    }

    open fun onMapReady(map: Map) {}

    open fun onMapReadyException(exception: Exception) {}

    open fun onSurfaceClicked(x: Float, y: Float) {}

    open fun onSurfaceAvailable(surface: Surface, width: Int, height: Int) {}

    open fun onSurfaceVisibleAreaChanged(visibleArea: Rect) {}

    open fun onSurfaceStableAreaChanged(stableArea: Rect) {}

    open fun onSurfaceDestroyed(surface: Surface) {}

    fun setCopyrightPosition(position: CopyrightPosition) {
        copyright.position = position
    }

    fun setTheme(theme: MapTheme) {
        // Sets the "theme" attribute to the enum constant's name. Before the map is ready this
        // does nothing, and the theme is not applied later.
        mapContainer?.map?.setAttribute("theme", AttributeValue(theme.name))
    }
}
