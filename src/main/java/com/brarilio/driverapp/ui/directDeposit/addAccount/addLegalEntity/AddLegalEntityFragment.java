/*
 * Hosts a form screen whose sections and terms text come from an injected presenter, and hands the
 * finished form data to a host listener. The fragment is built with a country shortname in its
 * arguments. onCreateView inflates the layout, builds a component whose module receives that
 * shortname, injects the presenter, and only then tells the presenter the view exists. The
 * presenter fills the screen through showSections and showTermsOfService, and the continue button
 * forwards to it. When the presenter calls onFormDataReady, the data goes to the listener that
 * onAttach found.
 */
package com.brarilio.driverapp.ui.directDeposit.addAccount.addLegalEntity;

import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.directDeposit.addAccount.BaseFormFragment;
import com.brarilio.driverapp.ui.directDeposit.addAccount.AddAccountPresenter;
import com.brarilio.driverapp.ui.directDeposit.addAccount.addBankAccount.AddBankAccountListener;
import com.brarilio.driverapp.ui.directDeposit.addAccount.form.model.FormSection;

import java.util.List;
import java.util.Map;

public class AddLegalEntityFragment extends BaseFormFragment implements AddLegalEntityView {

    @Inject
    AddLegalEntityPresenter presenter;

    @BindView(R.id.form_layout)
    LinearLayout formLayout;

    @BindView(R.id.terms_of_service)
    TextView termsOfServiceTextView;

    private AddLegalEntityListener listener;

    /**
     * Stores the shortname under the same key that onCreateView reads back; if the two keys
     * differ, the module receives null.
     */
    public static AddLegalEntityFragment newInstance(String countryShortname) {
        Bundle args = new Bundle();
        args.putString("arg-country-shortname", countryShortname);

        AddLegalEntityFragment fragment = new AddLegalEntityFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onPause() {
        // The presenter pauses before super.onPause(), the reverse of onResume, where it resumes
        // after super.onResume().
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        getActivity().setTitle(getString(R.string.title_activity_add_legal_entity_fragment));
        presenter.onResume();
    }

    @Override
    protected AddAccountPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is preferred when both it and the parent fragment implement the
        // listener. A host must implement it, because onFormDataReady calls the listener without a
        // null check.
        if (context instanceof AddLegalEntityListener) {
            listener = (AddLegalEntityListener) context;
        } else if (getParentFragment() instanceof AddLegalEntityListener) {
            listener = (AddLegalEntityListener) getParentFragment();
        }
    }

    @OnClick(R.id.continue_button) void clickContinue() {
        presenter.onContinueClicked();
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_add_personal_details, container, false);
        bindViews(view);

        // The presenter field is assigned only here, so presenter.onViewCreated() has to follow
        // inject() and no presenter call can happen before the first onCreateView.
        AddLegalEntityComponent.builder()
                .appComponent(DoorDashApp.getInstance().getAppComponent())
                .module(new AddLegalEntityModule(this, getArguments().getString("arg-country-shortname"), getContext()))
                .build()
                .inject(this);

        presenter.onViewCreated();

        return view;
    }

    @Override
    public void showSections(List<FormSection> formSections) {
        // Clearing first means a repeated call replaces the form instead of appending to it; an
        // empty list leaves the layout empty.
        formLayout.removeAllViews();

        for (FormSection section : formSections) {
            addSection(section);
        }
    }

    @Override
    public void onFormDataReady(Map<String, Object> data) {
        listener.onFormDataReady(data);
    }

    @Override
    public void showTermsOfService(Spanned termsOfService) {
        termsOfServiceTextView.setText(termsOfService);
        // LinkMovementMethod makes the link spans in the terms text respond to taps.
        termsOfServiceTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }
}
