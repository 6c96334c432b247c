/*
 * Hosts a navigation map whose content comes from a MapViewModel supplied by a parent fragment or
 * activity that implements MapViewModelProvider. onCreate looks up the view model, and
 * onViewCreated starts listening for refresh requests and asks for the map. onMapReady then builds
 * a GoogleMapController, applies settings and any stored state, and requests a refresh. That
 * refresh registers the state, padding and map type observers, so those feeds reach the map only
 * after the controller exists. Clicks go the other way: the controller calls this fragment as its
 * MapClickListener, and the fragment forwards converted coordinates to the view model.
 */
package com.brarilio.android.navigation.google.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Observer
import com.brarilio.android.logging.Logger
import com.brarilio.android.navigation.common.model.MarkerAction
import com.brarilio.android.navigation.common.models.MapSettings
import com.brarilio.android.navigation.google.GoogleMapController
import com.brarilio.android.navigation.google.converters.toCommonLatLng
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.libraries.navigation.SupportNavigationFragment

/**
 * A default [SupportNavigationFragment] implementation that manages map events.
 * This fragment also manages the lifecycle of the map and the data flow between the view model and the view.
 */
class MapFragment : SupportNavigationFragment(), OnMapReadyCallback, MapClickListener {

    /**
     * Null when neither the parent fragment nor the activity provides a view model. Every use goes
     * through a safe call, and onMapReady then falls back to default MapSettings.
     */
    private var viewModel: MapViewModel? = null
    /**
     * Set at the end of onMapReady and cleared in onDestroyView. While it is null, observer
     * callbacks and delayed applies do nothing.
     */
    private var googleMapController: GoogleMapController? = null
    private var mapViewStateBuilder: MapViewState.Builder? = null
    /**
     * Runs the delayed state applies on the main thread. Its queue is emptied in onDestroyView.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Keeps the data observers from being added twice per view when refreshLiveData fires
     * repeatedly. It is reset in onDestroyView so the next view registers them again.
     */
    private var mapDataObserversRegistered = false

    /** @suppress */
    companion object {

        /**
         * Create a new [MapFragment] instance.
         * @see [SupportNavigationFragment] for more details.
         */
        @JvmStatic
        fun newInstance(): MapFragment {
            return MapFragment()
        }
    }

    private fun observeViewModel() {
        // Each state posts its own delayed apply. The controller is read only when the delay ends,
        // and applies still pending when the view is destroyed are removed in onDestroyView.
        viewModel?.mapViewStateLiveData?.observe(viewLifecycleOwner, Observer { mapViewState ->
            mapViewState?.let {
                // Apply the state once its render delay has passed.
                mainHandler.postDelayed({
                    googleMapController?.applyMapViewState(mapViewState)
                }, mapViewState.renderDelayMilliSeconds)
            }
        })

        // Padding and map type are applied at once, without the delay used for view states.
        viewModel?.mapPaddingLiveData?.observe(viewLifecycleOwner, Observer { mapPadding ->
            mapPadding?.let {
                googleMapController?.setMapPadding(mapPadding)
            }
        })

        viewModel?.mapStatusLiveData?.observe(viewLifecycleOwner, Observer { mapStatus ->
            mapStatus?.let {
                googleMapController?.setMapType(it)
            }
        })
    }

    /**
     * A LiveData hands its latest value to a newly active observer, so a recreated view can
     * receive an earlier refresh before its map is ready. The flag still limits registration to
     * once per view.
     */
    private fun observeRefreshRequests() {
        viewModel?.refreshLiveData?.observe(viewLifecycleOwner, Observer {
            if (!mapDataObserversRegistered) {
                mapDataObserversRegistered = true
                observeViewModel()
            }
        })
    }

    /**
     * Passes one of two values to setForceNightMode, chosen by the settings flag.
     */
    private fun setNightMode(enabled: Boolean) {
        if (enabled) {
            setForceNightMode(2)
        } else {
            setForceNightMode(1)
        }
    }

    /**
     * Navigation UI elements are turned off first, and settings are applied before any view state.
     * With a view model, the mapViewState stored by setCameraLatLng is applied directly, apart
     * from the LiveData stream.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        setEtaCardEnabled(false)
        setRecenterButtonEnabled(false)
        setHeaderEnabled(false)

        val controller = GoogleMapController(
            googleMap,
            view
        )
        controller.setInteractionListener(this)

        // Copied to a local so the null check smart-casts the mutable property.
        val viewModel = viewModel
        if (viewModel != null) {
            val mapSettings = viewModel.mapSettings
            controller.applyMapSettings(mapSettings)
            setNightMode(mapSettings.isNightModeEnabled)

            viewModel.mapViewState?.let {
                controller.applyMapViewState(it)
            }
        } else {
            controller.applyMapSettings(MapSettings())

            mapViewStateBuilder?.build()?.let {
                controller.applyMapViewState(it)
            }
        }

        // Assigned after settings and state are applied, just before the refresh that leads to
        // observer registration.
        googleMapController = controller

        // Posts a refresh; the observer from observeRefreshRequests then registers the map data
        // observers.
        viewModel?.requestRefresh()
    }

    /**
     * Markers report MarkerAction.DEFAULT when there is no view model.
     */
    override fun getMarkerType(marker: Marker): MarkerAction {
        return viewModel?.getMarkerType(marker) ?: MarkerAction.DEFAULT
    }

    override fun onMapClick(latLng: LatLng) {
        viewModel?.onMapClick(latLng.toCommonLatLng())
    }

    override fun onMapLongClick(latLng: LatLng) {
        viewModel?.onMapLongClick(latLng.toCommonLatLng())
    }

    override fun onAttach(context: Context) {
        Logger.warn("MapFragment", "onAttach")
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.warn("MapFragment", "onCreate")
        super.onCreate(savedInstanceState)

        // The parent fragment takes precedence over the activity when both implement
        // MapViewModelProvider.
        val provider = when {
            parentFragment is MapViewModelProvider -> parentFragment as MapViewModelProvider
            activity is MapViewModelProvider -> activity as MapViewModelProvider
            else -> null
        }

        provider?.let {
            viewModel = it.getViewModel()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The refresh observer is registered before the map is requested, so the refresh posted
        // from onMapReady has a listener.
        observeRefreshRequests()
        getMapAsync(this)
    }

    override fun onDestroyView() {
        // Pending delayed applies are removed, and clearing the controller turns later observer
        // callbacks into no-ops.
        mainHandler.removeCallbacksAndMessages(null)
        // Reset so the next view's refresh registers observers again. The old observers were bound
        // to viewLifecycleOwner and end with this view.
        mapDataObserversRegistered = false
        googleMapController?.release()
        googleMapController = null

        super.onDestroyView()
    }
}
