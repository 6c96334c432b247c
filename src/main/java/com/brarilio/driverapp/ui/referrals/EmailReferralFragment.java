/*
 * Lets the user pick email contacts from the device address book and send them referral invites.
 * It asks for contact-read permission, and once that is granted it starts a cursor loader whose
 * rows go to the contacts adapter, while a search field in the menu filters that adapter. The
 * adapter reports selection counts back, and these drive the invite button's label, colour and
 * clickability. Pressing the button hands the selected set to the view model and logs the
 * addresses; the view model's success and error events either return to the main screen or show a
 * toast.
 */
package com.brarilio.driverapp.ui.referrals;

import android.Manifest;
import android.app.SearchManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.analytics.theme.ContextExtensionsKt;
import com.brarilio.driverapp.ui.BaseDialogFragment;
import com.brarilio.driverapp.ui.MainActivity;
import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.referrals.adapter.ContactLoader;
import com.brarilio.driverapp.ui.referrals.adapter.ContactsAdapter;
import com.brarilio.driverapp.ui.referrals.adapter.EmailContact;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class EmailReferralFragment extends BaseDialogFragment implements LoaderManager.LoaderCallbacks
{
    /**
     * Request code sent with the contacts permission request; the result handler re-reads the
     * permission itself rather than matching this code.
     */
    private static final int REQUEST_READ_CONTACTS = 1;

    /**
     * onLoadFinished only passes a cursor to the adapter when the finished loader carries this ID.
     */
    private static final int CONTACTS_LOADER_ID = 1;

    /**
     * Package-private so the injector in this package can set it, which must happen before
     * onCreate builds the view model from it.
     */
    ViewModelFactory<ReferralViewModel> viewModelFactory;

    /**
     * Injected source, handed to the contacts adapter when the view is built.
     */
    ContactLoader contactSource;

    private ReferralViewModel viewModel;

    private ContactsAdapter contactsAdapter;

    private TextView inviteButton;


    /**
     * On success, opens the main activity with a flag asking it to show an invite confirmation,
     * then clears the selection; on failure, shows a long toast. Both observers are tied to the
     * fragment's own lifecycle.
     */
    private void observeViewModel() {
        viewModel.getSendSuccessLiveData().observe(this, event -> {
            MainActivity.openMainActivityWithIntent(getActivity(),
                    "EmailReferralFragment",
                    (intent) -> intent.putExtra("show_invite_confirmation", true));

            contactsAdapter.clearSelection();
        });

        viewModel.getSendErrorLiveData().observe(this, event -> {
            Toast.makeText(getActivity(), R.string.referral_email_invite_submit_failed, Toast.LENGTH_LONG).show();
        });
    }

    /**
     * Maps each selected contact to its address; the list follows the set's iteration order and
     * keeps an address twice if two contacts share it.
     */
    private List<String> getSelectedEmails(Set<EmailContact> contacts) {
        List<String> emails = new ArrayList<>();

        for (EmailContact contact : contacts) {
            emails.add(contact.email);
        }

        return emails;
    }


    /**
     * Requests READ_CONTACTS permission if it has not been granted.
     */
    private void requestContactsPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{ Manifest.permission.READ_CONTACTS }, REQUEST_READ_CONTACTS);
        }
    }

    /**
     * Hands the loaded contacts cursor to the adapter.
     */
    @Override
    public void onLoadFinished(Loader cursorLoader, Object data) {
        // The cast is needed because the callbacks are raw-typed; loaders with any other ID are
        // ignored.
        switch (cursorLoader.getId()) {
            case CONTACTS_LOADER_ID:
                contactsAdapter.updateContacts((Cursor)data);
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader cursorLoader) {

    }

    /**
     * Creates the loader for email contacts, sorted by display name.
     */
    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        // Keeps only email rows whose address column (data1) is present and whose contact is in a
        // visible group, sorted by display name; no selection arguments are passed because the
        // filter has no placeholders.
        return new CursorLoader(getActivity(),
                EmailContactsQuery.contentUri,
                EmailContactsQuery.projection,
                "data1 IS NOT NULL AND in_visible_group=1",
                null,
                "display_name");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // If the permission is already granted nothing is asked and the loader starts just below;
        // otherwise the loader waits for onRequestPermissionsResult.
        requestContactsPermission();

        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            // create the loader
            this.getLoaderManager().initLoader(CONTACTS_LOADER_ID, null, this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because the next line needs viewModelFactory to build the
        // view model.
        DoorDashApp.getInstance().getAppComponent().injectEmailReferralFragment(this);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ReferralViewModel.class);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search_contacts, menu);

        final SearchManager manager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        final SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();

        // Ties the search view to the activity's searchable configuration.
        searchView.setSearchableInfo(manager.getSearchableInfo(getActivity().getComponentName()));

        // Every keystroke and every submit filter the adapter with the current text, so the list
        // follows the query as it is typed.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                contactsAdapter.filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                contactsAdapter.filter(newText);
                return true;
            }
        });

        searchView.setQueryHint(getString(R.string.referral_email_contact_search_hint));
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.email_invites, container, false);

        // Set up the recycler view
        final RecyclerView contactListView = view.findViewById(R.id.contacts);
        inviteButton = view.findViewById(R.id.invite_action_button);

        setHasOptionsMenu(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Set up RecyclerView
        contactListView.setLayoutManager(linearLayoutManager);

        // The adapter is created here, so the loader callbacks, the menu filter and the selection
        // listener all depend on onCreateView having run.
        contactsAdapter = new ContactsAdapter(getActivity(), contactSource);

        contactListView.setAdapter(contactsAdapter);

        // Receives the number of picked contacts. At 0 the button shows the plain label, becomes
        // unclickable and takes the normal control colour; above 0, for example 3, the formatted
        // label receives 3, the button becomes clickable and takes the activated colour. The text
        // colour is the same in both cases.
        ContactsAdapter.SelectionListener selectionListener = (count) -> {
            if (count == 0) {
                inviteButton.setText(getString(R.string.referral_email_send_invite_button));
                inviteButton.setClickable(false);

                inviteButton.setBackgroundColor(ContextExtensionsKt.getColorFromAttr(requireContext(), R.attr.colorControlNormal));
                inviteButton.setTextColor(ContextExtensionsKt.getColorFromAttr(requireContext(), android.R.attr.textColorPrimary));

            } else {
                inviteButton.setText(getString(R.string.referral_email_send_invite_button_format, count));
                inviteButton.setClickable(true);

                inviteButton.setBackgroundColor(ContextExtensionsKt.getColorFromAttr(requireContext(), R.attr.colorControlActivated));
                inviteButton.setTextColor(ContextExtensionsKt.getColorFromAttr(requireContext(), android.R.attr.textColorPrimary));
            }
        };
        contactsAdapter.setSelectionListener(selectionListener);

        // Sends the current selection to the view model, then logs the addresses from that same
        // set for analytics.
        inviteButton.setOnClickListener((v) -> {
            // Send emails
            viewModel.sendReferrals(contactsAdapter.getSelected());

            AnalyticsEvents.inviteEmail(getSelectedEmails(contactsAdapter.getSelected()));
        });
        // Setting the click listener makes the button clickable: it starts as no contact picked leaves it.
        selectionListener.onSelectionChanged(0);

        observeViewModel();

        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Reads the permission state again instead of inspecting grantResults; if granted, the
        // loader starts, and in every other case a toast says the permission is needed.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            // create the loader
            this.getLoaderManager().initLoader(CONTACTS_LOADER_ID, null, this);
        } else {
            Toast.makeText(getActivity(), R.string.referral_email_permission_needed_msg, Toast.LENGTH_LONG).show();
        }
    }
}
