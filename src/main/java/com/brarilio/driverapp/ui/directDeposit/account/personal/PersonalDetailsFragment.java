/*
 * Android fragment that shows the personal details form for one country and passes the validated
 * values on to a listener. In onCreateView it inflates the layout, builds its own component from
 * the country argument, injects the presenter and then lets the presenter fill the form. The
 * continue button and the pause and resume callbacks go to the presenter. The presenter answers
 * through showSections, showTerms, showFormData and the base class's form methods, and
 * showFormData hands the data to the listener found in onAttach.
 */
package com.brarilio.driverapp.ui.directDeposit.account.personal;

import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.directDeposit.form.field.ItemSection;
import com.brarilio.driverapp.ui.directDeposit.bankaccount.BaseFormFragment;
import com.brarilio.driverapp.ui.directDeposit.bankaccount.FormPresenter;
import com.brarilio.driverapp.ui.directDeposit.bankaccount.add.AddBankAccountListener;

import java.util.List;
import java.util.Map;

public class PersonalDetailsFragment extends BaseFormFragment implements PersonalDetailsView {

    /**
     * Package-private so PresenterInjector can set it; it is null until onCreateView runs the
     * injection, so onPause, onResume and the button click depend on that having happened.
     */
    ContinuePresenter presenter;
    private LinearLayout formLayout;
    private TextView termsText;
    private ViewGroup progressContainer;
    /**
     * Set in onAttach and cleared in onDetach; showFormData needs it to be set when the presenter
     * calls it.
     */
    private FormDataListener listener;

    public static PersonalDetailsFragment newInstance(String arg_country_short_name) {
        Bundle args = new Bundle();
        // onCreateView reads the country code back with this exact key, so both places must use
        // the same string.
        args.putString("arg-country-shortname", arg_country_short_name);
        PersonalDetailsFragment fragment = new PersonalDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showSections(List<ItemSection> newSections) {
        // Clearing first makes each call replace the existing rows rather than append to them.
        formLayout.removeAllViews();
        for (ItemSection section : newSections) {
            addSection(section);
        }
    }

    @Override
    public void showTerms(Spanned tosAgreement) {
        termsText.setText(tosAgreement);
        // Without LinkMovementMethod, link spans in the terms text would not respond to taps.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected LinearLayout getFormLayout() {
        return formLayout;
    }

    @Override
    protected FormPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected ViewGroup getProgressContainer() {
        return progressContainer;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity takes precedence; the target fragment is used only when the activity
        // does not implement the callback.
        if (context instanceof FormDataListener) {
            listener = (FormDataListener) context;
        } else if (getTargetFragment() instanceof FormDataListener) {
            listener = (FormDataListener) getTargetFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_add_personal_details, container, false);

        termsText = view.findViewById(R.id.terms_of_service);
        formLayout = view.findViewById(R.id.form_layout);
        progressContainer = view.findViewById(R.id.progress_container);
        // The lambda reads the presenter only when clicked, which is after the injection further
        // down has set it.
        view.findViewById(R.id.continue_button).setOnClickListener(v -> presenter.onContinue());

        // A new component, and with it a new presenter, is built every time the view is created;
        // the argument supplies the country code and getContext() backs the form strings.
        PersonalDetailsComponentImpl
                .builder()
                .setAppComponent(DoorDashApp.getInstance().getAppComponent())
                .setModule(
                        new PersonalDetailsModule(
                                this,
                                getArguments().getString("arg-country-shortname"), getContext()))
                .build()
                .inject(this);
        // Must come after both the view lookups and the injection, because onCreate immediately
        // calls showSections and showTerms, which use formLayout and termsText.
        presenter.onCreate();

        return view;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The title is set on every resume rather than once at creation.
        getActivity().setTitle(getString(R.string.title_activity_add_legal_entity_fragment));
        presenter.onResume();
    }

    @Override
    public void showFormData(Map<String, Object> formData) {
        // The presenter calls this only after every field has passed validation.
        listener.onFormData(formData);
    }
}
