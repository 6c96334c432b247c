/*
 * Shows a delivery's drop-off photos in a swipeable pager, with a page label and a caption.
 * onCreateView injects the factories, builds two view models, wires the pager and the observers,
 * and only then asks DeliveryImagesViewModel to load images for the delivery id and image id from
 * the intent. When the images arrive, they fill the adapter and the images field, which the page
 * callback also reads. Each page change sends the page number, the count and the photo to
 * DropOffImagesViewModel, whose page state fills the label and the caption.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.ImageData
import com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.pager.DropoffImagesAdapter
import com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.pager.ZoomPageTransformer
import com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.viewmodel.DeliveryImagesViewModel
import com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.viewmodel.DropOffImagesViewModel
import javax.inject.Inject

/**
 * Pages through the reference photos of a delivery's drop-off spot, opening on the photo that was
 * tapped, with an "m of n" label and each photo's caption.
 */
class DropoffImagesActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DropOffImagesViewModel>

    @Inject
    lateinit var imagesViewModelFactory: ViewModelFactory<DeliveryImagesViewModel>

    private lateinit var viewModel: DropOffImagesViewModel
    private lateinit var imagesViewModel: DeliveryImagesViewModel
    private var images: List<ImageData> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because the two factories are lateinit and the
        // ViewModelProvider calls below read them.
        DoorDashApp.getInstance().appComponent.inject(this)
        setContentView(R.layout.activity_dropoff_images)
        viewModel = ViewModelProvider(this, viewModelFactory).get(DropOffImagesViewModel::class.java)
        imagesViewModel = ViewModelProvider(this, imagesViewModelFactory).get(DeliveryImagesViewModel::class.java)

        val pager = findViewById<ViewPager2>(R.id.image_pager)
        // -1 means no saved page, as on a first launch. After recreation, the page saved in
        // onSaveInstanceState wins over the starting index.
        val restoredIndex = savedInstanceState?.getInt(STATE_CURRENT_ITEM, -1) ?: -1
        val adapter = DropoffImagesAdapter(this)
        pager.adapter = adapter
        pager.setPageTransformer(ZoomPageTransformer(MIN_SCALE, MIN_ALPHA))
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Positions start at zero and labels start at one. Position 2 of five images sends
                // page 3 and count 5. Before the images load, the list is empty, so getOrNull
                // gives null.
                viewModel.updatePage(position + 1, images.size, images.getOrNull(position))
            }
        })
        // Closing goes through the view model, and the activity finishes in the done observer
        // below.
        findViewById<TextView>(R.id.close_button).setOnClickListener { viewModel.signalDone() }

        imagesViewModel.images.observe(this, Observer { dropOffImages ->
            images = dropOffImages.images
            adapter.setImages(images)
            // A negative starting index is raised to 0, so the pager opens on the first photo.
            val index = if (restoredIndex >= 0) restoredIndex else dropOffImages.startingIndex.coerceAtLeast(0)
            pager.setCurrentItem(index, false)
            // The page is also sent directly here, so the label and caption are filled even when
            // setCurrentItem leaves the pager on the same page and no page-selected callback
            // follows.
            viewModel.updatePage(pager.currentItem + 1, images.size, images.getOrNull(pager.currentItem))
        })
        viewModel.page.observe(this, Observer { page ->
            findViewById<TextView>(R.id.page_label).text = page.pageMofN
            findViewById<TextView>(R.id.image_caption).text = page.imageData.caption
        })
        viewModel.done.observe(this, Observer { if (!it.consumeHandledState()) finish() })

        imagesViewModel.loadImages(
            requireNotNull(intent.getStringExtra(EXTRA_DELIVERY_ID)),
            intent.getStringExtra(EXTRA_IMAGE_ID).orEmpty()
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_CURRENT_ITEM, findViewById<ViewPager2>(R.id.image_pager).currentItem)
    }

    companion object {
        private const val EXTRA_DELIVERY_ID = "extra_delivery_id"
        private const val EXTRA_IMAGE_ID = "extra_image_id"
        private const val STATE_CURRENT_ITEM = "state_current_item"
        private const val MIN_SCALE = 0.85f
        private const val MIN_ALPHA = 0.5f

        @JvmStatic
        fun newIntent(context: Context, deliveryId: String, imageId: String): Intent =
            Intent(context, DropoffImagesActivity::class.java)
                .putExtra(EXTRA_DELIVERY_ID, deliveryId)
                .putExtra(EXTRA_IMAGE_ID, imageId)
    }
}
