/*
 * Shows a form where the driver enters a customer's name, date of birth and ID expiration date,
 * and passes every user action to an injected CheckIDPresenter. The presenter answers through the
 * CheckIDView methods here to fill fields, enable the check button and show the valid or invalid
 * dialog. The presenter is built in onCreate from the delivery id in the arguments, so it exists
 * before onCreateView wires the listeners. Dates come from a DatePickerDialogFragment that reports
 * back through onDateSet with a tag saying which field it is for.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.util.TimeFormatter;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.ui.BaseFragment;
import com.brarilio.driverapp.ui.common.DatePickerDialogFragment;

import java.util.Calendar;

import javax.inject.Inject;

public class CheckIDFragment extends BaseFragment implements CheckIDView, DatePickerDialogFragment.DateSelectionListener {

    private static final String ARG_DELIVERY_ID = "arg-delivery-id";

    @Inject
    CheckIDPresenter presenter;

    @BindView(R.id.check_id_description)
    TextView tvCheckIdDescription;

    @BindView(R.id.enter_id_information)
    TextView tvEnterIdInformation;

    @BindView(R.id.id_name)
    EditText etName;

    @BindView(R.id.check_id_dob)
    EditText etDOB;

    @BindView(R.id.check_id_exp)
    EditText etExp;

    @BindView(R.id.check_id_button)
    Button checkIDButton;

    /**
     * Stores the delivery id under ARG_DELIVERY_ID; onCreate reads the value back from that key to
     * build the presenter's module.
     */
    public static CheckIDFragment newInstance(String deliveryId) {
        Bundle args = new Bundle();
        args.putString(ARG_DELIVERY_ID, deliveryId);
        CheckIDFragment fragment = new CheckIDFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_id, container, false);
        bindViews(view);

        presenter.onViewCreated();
        // The button starts disabled and stays so until the presenter calls
        // setCheckButtonEnabled(true).
        checkIDButton.setEnabled(false);

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the name field has a text watcher; the two date fields are filled from the
                // picker, so onDateSet runs this same check after each selection.
                presenter.onFieldsChanged(etName, etDOB, etExp);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etDOB.setOnClickListener(v -> presenter.onDateOfBirthClicked());

        etExp.setOnClickListener(v -> presenter.onExpirationClicked());

        checkIDButton.setOnClickListener(v -> {
            // hasInputErrors is checked first, so the presenter never sees a click while it
            // reports errors, even if the button is enabled.
            if (hasInputErrors()) {
                return;
            }
            presenter.onCheckIdClicked();
        });

        return view;
    }

    @Override
    public void showDateOfBirth(Calendar dobDate) {
        etDOB.setText(TimeFormatter.formatDate(dobDate.getTime()));
    }

    @Override
    public void showExpirationDate(Calendar expDate) {
        etExp.setText(TimeFormatter.formatDate(expDate.getTime()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection happens here rather than in onCreateView because onCreateView already calls
        // the presenter.
        String deliveryId = L0().getString(ARG_DELIVERY_ID);

        CheckIDComponent
                .builder()
                .setAppComponent(DoorDashApp.getInstance().getAppComponent())
                .setModule(new CheckIDModule(this, deliveryId))
                .build()
                .inject(this);
    }

    @Override
    public boolean isNavigable() {
        return true;
    }

    @Override
    public void setCheckButtonEnabled(boolean enabled) {
        checkIDButton.setEnabled(enabled);
    }

    @Override
    public void showValidDialog() {
        ValidIdDialogFragment dialog = ValidIdDialogFragment.newInstance();
        dialog.show(G0().getSupportFragmentManager(), "CheckIDValidDialog");
    }

    @Override
    public void showInvalidDialog() {
        InvalidIdDialogFragment dialog = InvalidIdDialogFragment.newInstance();
        dialog.show(G0().getSupportFragmentManager(), "CheckIDInvalidDialog");
    }

    @Override
    public void onDateSet(String tag, int year, int month, int dayOfMonth) {
        // Calendar.getInstance keeps the current time of day, and set replaces only the year,
        // month and day. Month is zero-based, so (1990, 0, 15) means 15 January 1990. Only the
        // exact tag "DOB" goes to the date-of-birth setter; any other tag is handled as the
        // expiration date.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);

        if (tag.equals("DOB")) {
            presenter.onDateOfBirthSet(calendar);
        } else {
            presenter.onExpirationSet(calendar);
        }

        presenter.onFieldsChanged(etName, etDOB, etExp);
    }

    @Override
    public void showDatePicker(Calendar calendar, String tag) {
        DatePickerDialogFragment datePicker = DatePickerDialogFragment.newInstance(calendar, tag);
        // Makes this fragment the picker's target; it implements DateSelectionListener, and
        // onDateSet later receives the tag passed here.
        datePicker.setTargetFragment(this, 0);
        datePicker.show(R0(), DatePickerDialogFragment.class.getSimpleName());
    }

    @Override
    public void showIdDetails(Delivery delivery) {
        // The description resource takes the consumer and store names as format arguments. The
        // second text is formatted with String.format using the consumer name alone.
        tvCheckIdDescription.setText(getString(
                R.string.check_id_description,
                delivery.consumerName,
                delivery.storeName));

        tvEnterIdInformation.setText(String.format(getString(R.string.check_id_enter_information),
                delivery.consumerName));
    }
}
