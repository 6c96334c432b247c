/*
 * Renders the outcome of ID verification and sends the user's choices back to the activity-scoped
 * VerifyIdViewModel. viewState drives the screen: Success shows the ID bitmap, the minimum-age
 * description and tag, and the enlarge button, while Error shows an error image. Button clicks
 * call retry, onContinue, or publishBitmapIfReady on the view model, and VerifyIdActivity reacts
 * to the resulting events. A done event goes to the activity-scoped DasherViewModel. Order
 * matters: onCreate gets both view models, onCreateView binds the views, and onViewCreated
 * observes before calling viewModel.onViewCreated.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.verifyId

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brarilio.android.dls.button.Button
import com.brarilio.android.dls.tag.TagView
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.acceptDecline.DasherViewModel
import javax.inject.Inject

class VerifyIdFragment : BaseDialogFragment() {

    companion object {
        fun createFragment(): VerifyIdFragment {
            return VerifyIdFragment()
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<VerifyIdViewModel>
    /**
     * Obtained with requireActivity() as the owner, so it is the same instance VerifyIdActivity
     * observes. That is how clicks here become navigation there.
     */
    private lateinit var viewModel: VerifyIdViewModel

    @Inject
    lateinit var baseDasherViewModelFactory: ViewModelFactory<DasherViewModel>
    /**
     * Also activity-scoped, so its state outlives this fragment.
     */
    private lateinit var baseDasherViewModel: DasherViewModel

    // Views
    private lateinit var idImageView: ImageView
    private lateinit var descriptionTextView: TextView
    private lateinit var secondaryButton: Button
    private lateinit var primaryButton: Button
    private lateinit var enlargeImageButton: Button
    private lateinit var errorViewGroup: Group
    private lateinit var tagView: TagView

    private fun observeViewModel() {
        // Uses viewLifecycleOwner so the observers end with the view and re-registering after a
        // view is recreated does not stack duplicates.
        viewModel.viewState.observe(viewLifecycleOwner, Observer { state ->
            renderState(state)
        })

        // Acts only when wasConsumed() returns false.
        viewModel.done.observe(viewLifecycleOwner, Observer { event ->
            if (!event.wasConsumed()) {
                baseDasherViewModel.subscribeSelfHelp(555)
            }
        })
    }

    private fun bindViews(view: View) {
        idImageView = view.findViewById(R.id.id_image)
        descriptionTextView = view.findViewById(R.id.description_text)
        secondaryButton = view.findViewById(R.id.secondary_button)
        primaryButton = view.findViewById(R.id.primary_button)
        enlargeImageButton = view.findViewById(R.id.enlarge_image_button)
        errorViewGroup = view.findViewById(R.id.error_group)
        tagView = view.findViewById(R.id.tag_view)

        // The listeners stay the same in both states and only the titles change. The primary
        // button calls retry whether it reads as the retry label or as the verified label.
        primaryButton.setOnClickListener { viewModel.retry() }
        secondaryButton.setOnClickListener { viewModel.onContinue() }
        // The view model decides whether a bitmap is available. When it emits one, the activity
        // shows it in ImageZoomFragment.
        enlargeImageButton.setOnClickListener { viewModel.publishBitmapIfReady() }
    }

    /**
     * The error layout does not depend on anything carried in the state.
     */
    private fun showErrorState(@Suppress("UNUSED_PARAMETER") state: VerifyIdViewState.Error) {
        Glide.with(idImageView)
            .load(R.drawable.ic_verify_id_load_image_error)
            .into(idImageView)

        // Each state method sets the same views (the error group, the enlarge button, the tag, and
        // both button titles), so switching from Success to Error or back leaves nothing stale.
        errorViewGroup.visibility = View.VISIBLE
        enlargeImageButton.visibility = View.GONE
        primaryButton.setTitleText(R.string.dasher_self_id_scan_warning_try_again_button)
        secondaryButton.setTitleText(R.string.drop_off_alcohol_id_scan_title)
        tagView.visibility = View.GONE
    }

    private fun showVerifiedState(state: VerifyIdViewState.Success) {
        // The same minAge value fills both the description and the tag text.
        descriptionTextView.text = getString(R.string.verify_id_description, state.minAge)
        tagView.text = getString(R.string.cx_id_verified_tag, state.minAge)

        Glide.with(idImageView)
            .load(state.bitmap)
            .listener(object : RequestListener<Drawable> {
                // Returning false leaves Glide's normal failure handling in place. The view model
                // is asked to post an error state, which comes back through viewState into
                // showErrorState and replaces this success layout.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean): Boolean = false.also {
                    viewModel.postErrorState()
                }

                // Returning false lets Glide put the drawable into idImageView itself.
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean): Boolean = false
            })
            .into(idImageView)

        errorViewGroup.visibility = View.GONE
        enlargeImageButton.visibility = View.VISIBLE
        primaryButton.setTitleText(R.string.verify_id_verified)
        secondaryButton.setTitleText(R.string.button_need_help)
        tagView.visibility = View.VISIBLE
    }

    private fun renderState(state: VerifyIdViewState) {
        // States other than Success and Error are ignored, and the current layout stays as it is.
        if (state is VerifyIdViewState.Success) {
            showVerifiedState(state)
        } else if (state is VerifyIdViewState.Error) {
            showErrorState(state)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DoorDashApp.getInstance().appComponent.inject(this)
        // Activity-scoped, so the retained state survives this dialog being recreated.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(VerifyIdViewModel::class.java)
        baseDasherViewModel = ViewModelProvider(requireActivity(), baseDasherViewModelFactory).get(DasherViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_verify_id, container, false)
        .also { bindViews(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered first, so any state posted by onViewCreated is received.
        observeViewModel()
        viewModel.onViewCreated()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
