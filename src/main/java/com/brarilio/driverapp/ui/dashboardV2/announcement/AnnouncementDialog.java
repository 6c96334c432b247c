/*
 * Shows one announcement in a modal alert dialog, loading it by id through a view model and
 * closing only after the view model reports it marked as read. The static entry point puts the id
 * into the fragment arguments. onCreateDialog injects the factory, gets the view model, binds the
 * inflated layout and registers three observers before it requests the load. The read confirmation
 * and errors arrive as event wrappers that are acted on only when getContentIfNotHandled returns
 * non-null. The view bindings are released in onDestroyView.
 */
package com.brarilio.driverapp.ui.dashboardV2.announcement;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.common.ViewModelFactory;

import com.squareup.picasso.Picasso;

/**
 * Shows one announcement, loaded by its id through {@link AnnouncementDetailViewModel}; "Done"
 * marks it read and closes the dialog.
 */
public class AnnouncementDialog extends DialogFragment {

    public static final String TAG = AnnouncementDialog.class.getSimpleName();

    /**
     * Key for the announcement id in the fragment arguments. onCreateDialog falls back to an empty
     * id if it is absent.
     */
    private static final String ARG_KEY_ANNOUNCEMENT_ID = "ARG_KEY_ANNOUNCEMENT_ID";

    /**
     * Set by the app component's injection at the start of onCreateDialog, which must run before
     * the ViewModelProvider uses it.
     */
    ViewModelFactory<AnnouncementDetailViewModel> viewModelFactory;

    @BindView(R.id.announcement_creation_date)
    TextView creationDateView;

    @BindView(R.id.announcement_title)
    TextView titleView;

    @BindView(R.id.announcement_image)
    ImageView imageView;

    @BindView(R.id.announcement_body)
    TextView bodyView;

    private AnnouncementDetailViewModel viewModel;
    private Unbinder unbinder;

    public static void showAnnouncement(FragmentManager fragmentManager, String announcementId) {
        Bundle args = new Bundle();
        args.putString(ARG_KEY_ANNOUNCEMENT_ID, announcementId);

        AnnouncementDialog announcementDialog = new AnnouncementDialog();
        announcementDialog.setArguments(args);
        announcementDialog.show(fragmentManager, TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DoorDashApp.getInstance().getAppComponent().injectAnnouncementDialog(this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(AnnouncementDetailViewModel.class);

        final View view = View.inflate(requireActivity(), R.layout.dialog_announcement, null);
        unbinder = ButterKnife.bind(this, view);

        // The fragment is the lifecycle owner of these observers, so LiveData updates reach them
        // only while it is started.
        viewModel.getAnnouncement().observe(this, announcement -> {
            creationDateView.setText(announcement.getCreationTimeString());
            titleView.setText(announcement.getTitle());
            bodyView.setText(announcement.getBody());
            // An announcement without an image hides the image instead of leaving an empty slot.
            if (announcement.getDoShowImage()) {
                Picasso.get().load(announcement.getImageUrl()).into(imageView);
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        });
        // Only non-null event content closes the dialog. dismissAllowingStateLoss lets the close
        // go through even after the fragment state is saved.
        viewModel.getMarkedEvent().observe(this, event -> {
            if (event.getContentIfNotHandled() != null) {
                dismissAllowingStateLoss();
            }
        });
        viewModel.getErrorMessage().observe(this, event -> {
            String message = event.getContentIfNotHandled();
            if (message != null) {
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
        // The observers above are already registered when this call is made, so they receive the
        // first result.
        viewModel.loadAnnouncement(requireArguments().getString(ARG_KEY_ANNOUNCEMENT_ID, ""));

        // The null listener still creates the positive button. Replacing the button's own click
        // handler after show keeps the dialog's default close-on-click from running.
        AlertDialog dialog = new AlertDialog.Builder(requireActivity(), R.style.AppTheme_Dialog)
                .setView(view)
                .setPositiveButton(R.string.button_done, null)
                .create();
        // The dialog stays open until the announcement is marked read (markedEvent dismisses it).
        dialog.setOnShowListener(shown -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(button -> viewModel.markAnnouncementAsRead()));
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null if onCreateDialog never reached the bind call.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
