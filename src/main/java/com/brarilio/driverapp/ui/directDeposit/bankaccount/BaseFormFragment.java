/*
 * Builds an editable form from ItemSection and ListItem models inside the layout from
 * getFormLayout, and relays user input to the presenter from getPresenter. showSections clears the
 * layout and calls addSection for each section, which inflates a section view and calls addField
 * for each item; addField chooses a widget setup by item type: date, choice, numeric hint text or
 * plain text. Edits are written straight back into the items (text, label or date), so the items
 * are the state the presenter later validates. Focus gain calls onFieldFocused, focus loss or the
 * keyboard done key calls validateField, and the presenter answers through showFieldError and
 * clearFieldError, which find a field by the tag set to its item title.
 */
package com.brarilio.driverapp.ui.directDeposit.bankaccount;

import android.app.DatePickerDialog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.FragmentUtils;
import com.brarilio.driverapp.ui.BaseDialogFragment;
import com.brarilio.driverapp.ui.directDeposit.form.field.ChoiceItem;
import com.brarilio.driverapp.ui.directDeposit.form.field.DateItem;
import com.brarilio.driverapp.ui.directDeposit.form.field.HintTextItem;
import com.brarilio.driverapp.ui.directDeposit.form.field.ItemSection;
import com.brarilio.driverapp.ui.directDeposit.form.field.ListItem;
import com.brarilio.driverapp.ui.directDeposit.form.field.TextItem;
import com.brarilio.driverapp.util.DateUtils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * <p>
 * A base fragment with a form layout made of sections and fields.
 * </p>
 * <p>
 * This fragment bridges the {@link FormView} methods with the necessary fragment calls.
 * </p>
 * <p>
 * Implementors should override the {@link #getPresenter()} method, which connects the Presenter to the View, so that
 * field focus and validation events reach the Presenter
 * </p>
 *
 */
public abstract class BaseFormFragment extends BaseDialogFragment implements FormView {

    /**
     * Container that showSections fills and error lookups search; it must be non-null whenever
     * those run, since it is dereferenced without a check.
     */
    protected abstract LinearLayout getFormLayout();

    /**
     * Called on every focus, validation and help event, so it must return a live presenter from
     * the moment the fields are built.
     */
    protected abstract FormPresenter getPresenter();

    /**
     * Toggled between VISIBLE and GONE by showProgress and hideProgress.
     */
    protected abstract ViewGroup getProgressContainer();

    /**
     * Finds the R.id.text_input EditText inside the inflated layout and wires it so each edit is
     * copied into the item; used for choice, hint-text and plain items, but not for dates.
     */
    private EditText createTextField(final ListItem item, TextInputLayout inputLayout) {
        final EditText editText = inputLayout.findViewById(R.id.text_input);
        editText.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Copies the whole current text rather than the changed range; a TextItem
                        // gets it as text, a ChoiceItem as label, and any other item type is left
                        // unchanged.
                        if (item instanceof TextItem) {
                            ((TextItem) item).text = editText.getText().toString();
                        } else if (item instanceof ChoiceItem) {
                            ((ChoiceItem) item).label = editText.getText().toString();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                }
        );

        // validate fields on keyboard done press
        editText.setOnEditorActionListener(
                (v, actionId, event) -> {
                    // Only the done action validates; other editor actions rely on the focus-loss
                    // listeners instead.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        getPresenter().validateField(item);
                    }
                    // Returning false leaves the action unconsumed, so the platform's default
                    // handling for it still runs.
                    return false;
                });

        return editText;
    }

    /**
     * Opens a date dialog seeded from the item's stored date; the item must be a DateItem, or the
     * cast throws ClassCastException.
     */
    private void showDatePicker(ListItem item, DatePickerDialog.OnDateSetListener listener) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The date field accepts no typing, so any open keyboard is hidden before the dialog
            // appears.
            FragmentUtils.hideKeyboard(activity);
        }

        Date currentDate = ((DateItem) item).date;

        Calendar currentCal = Calendar.getInstance();
        if (currentDate != null) {
            currentCal.setTime(currentDate);
        } else {
            // With no stored date the dialog starts on 1 February 1990; Calendar months are
            // zero-based, so FEBRUARY is month index 1.
            currentCal.set(1990, Calendar.FEBRUARY, 1);
        }

        DatePickerDialog datePickerDialog =
                new DatePickerDialog(
                        activity,
                        R.style.DatePickerDialog,
                        listener,
                        currentCal.get(Calendar.YEAR),
                        currentCal.get(Calendar.MONTH),
                        currentCal.get(Calendar.DAY_OF_MONTH));

        // Capping the selectable range at the current moment keeps future dates out of the picker.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();

        // Reported after the dialog is shown, so any error on the field is cleared while the user
        // picks.
        getPresenter().onFieldFocused(item);
    }

    /**
     * For choice fields only: the EditText must come from the auto-complete layout, or the cast to
     * AutoCompleteTextView fails.
     */
    private void attachDropdownFocus(ListItem item, EditText editText) {
        AutoCompleteTextView auto = (AutoCompleteTextView) editText;

        auto.setOnFocusChangeListener(
                (v, hasFocus) -> {
                    // On focus the error is cleared, the keyboard opens for filtering, and the
                    // dropdown opens unless it already shows.
                    if (hasFocus) {
                        getPresenter().onFieldFocused(item);

                        FragmentUtils.showKeyboard(getActivity());

                        if (!auto.isPopupShowing()) {
                            auto.showDropDown();
                        }
                    } else {
                        // On focus loss the choice is validated and an open dropdown is closed so
                        // it does not stay over other fields.
                        getPresenter().validateField(item);

                        if (auto.isPopupShowing()) {
                            auto.dismissDropDown();
                        }
                    }
                });
    }

    /**
     * Used for plain and numeric text fields; choice and date fields get their own focus handling.
     */
    private void attachFocusListener(ListItem item, EditText editText) {
        editText.setOnFocusChangeListener(
                (v, hasFocus) -> {
                    // Skips all handling unless isAttachedAndActive() holds, so presenter and
                    // getActivity calls are not made while the fragment is not attached and
                    // active.
                    if (!isAttachedAndActive()) return;

                    if (hasFocus) {
                        getPresenter().onFieldFocused(item);
                        FragmentUtils.showKeyboard(getActivity());
                    } else {
                        getPresenter().validateField(item);
                    }
                });
    }

    /**
     * ChoiceItem gets the auto-complete layout, every other type, dates included, the plain one;
     * both must be TextInputLayout roots holding R.id.text_input. attachToRoot is false because
     * addField adds the view itself after setup.
     */
    private TextInputLayout inflateFieldLayout(LinearLayout section, ListItem item) {
        if (item instanceof ChoiceItem) {
            return (TextInputLayout) LayoutInflater.from(getActivity()).inflate(R.layout.view_auto_complete_form_field, section, false);
        } else {
            return (TextInputLayout) LayoutInflater.from(getActivity()).inflate(R.layout.view_form_field, section, false);
        }
    }

    /**
     * Options are listed from item.options in their given order; tapping the field opens the
     * dropdown if it is closed, so the full list can be seen without typing.
     */
    private void setupAutoComplete(ChoiceItem item, AutoCompleteTextView auto) {
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(getActivity(), R.layout.list_cell_text, item.options);

        auto.setThreshold(0);
        auto.setOnClickListener(
                v -> {
                    if (!auto.isPopupShowing()) {
                        auto.showDropDown();
                    }
                });
        auto.setAdapter(adapter);
    }

    private EditText createDateField(final ListItem item, TextInputLayout field) {
        EditText editText = field.findViewById(R.id.text_input);

        // A null key listener stops typing, so the field's text only changes through the picker.
        editText.setKeyListener(null);

        // Builds the picked date with Calendar.getInstance, which keeps the current time of day
        // since only year, month and day are set; the formatted text and the Date are stored, the
        // item validated, then focus moves down.
        DatePickerDialog.OnDateSetListener listener =
                (view, year, monthOfYear, dayOfMonth) -> {
                    Calendar cal = Calendar.getInstance();
                    cal.set(year, monthOfYear, dayOfMonth);
                    editText.setText(DateUtils.formatDateWithYear(cal.getTime()));
                    ((DateItem) item).date = cal.getTime();
                    getPresenter().validateField(item);

                    // focus the next item in the form
                    View nextFocusable = editText.focusSearch(View.FOCUS_DOWN);
                    // focusSearch returns null at the last field; when the next field is another
                    // date field, focusing it opens that field's picker through its focus
                    // listener.
                    if (nextFocusable != null) {
                        nextFocusable.requestFocus();
                    }
                };

        // the picker opens on click as well as when the field gains focus
        editText.setOnClickListener(v -> showDatePicker(item, listener));

        // Focus reached from elsewhere, such as the previous field's picker, opens the picker too.
        editText.setOnFocusChangeListener(
                (v, hasFocus) -> {
                    if (hasFocus) {
                        showDatePicker(item, listener);
                    }
                });

        return editText;
    }

    @Override
    public void clearFieldError(ListItem field) {
        // Ignored when not attached and active; the lookup is by the item's title tag, so with
        // duplicate titles only the first matching view is affected.
        if (!isAttachedAndActive()) return;

        TextInputLayout subjectView = (TextInputLayout) getFormLayout().findViewWithTag(field.title);
        if (subjectView == null) return;
        // The error text is cleared and the error area disabled together so no space stays
        // reserved under the field.
        subjectView.setError(null);
        subjectView.setErrorEnabled(false);
    }

    @Override
    public void showSections(List<ItemSection> sections) {
        // Clearing first makes each call replace the form instead of appending a second copy.
        getFormLayout().removeAllViews();

        for (ItemSection section : sections) {
            addSection(section);
        }
    }

    @Override
    public void hideKeyboard() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentUtils.hideKeyboard(activity);
        }
    }

    @Override
    public void showProgress() {
        getProgressContainer().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        getProgressContainer().setVisibility(View.GONE);
    }

    @Override
    public void showFieldError(ListItem subject, String error) {
        if (!isAttachedAndActive()) return;

        // Null when the form has not been built yet or no field carries this title tag; the call
        // then does nothing.
        TextInputLayout field = (TextInputLayout) getFormLayout().findViewWithTag(subject.title);
        if (field == null) return;

        field.setError(error);
        // Error display is enabled after setting the text so the message is shown under the field.
        field.setErrorEnabled(true);
    }

    /**
     * Meets the presenter's showError call by delegating to the inherited showErrorText.
     */
    public void showError(String error) {
        showErrorText(error);
    }

    /**
     * Inflates the item's layout, wires it by type, then fills it; the order matters, because
     * setText runs after the text watcher is attached and copies the item's toString back into its
     * text or label.
     */
    public void addField(LinearLayout section, ListItem item) {
        TextInputLayout field = inflateFieldLayout(section, item);

        EditText editText;

        if (item instanceof DateItem) {
            editText = createDateField(item, field);
        } else if (item instanceof ChoiceItem) {
            editText = createTextField(item, field);
            setupAutoComplete((ChoiceItem) item, (AutoCompleteTextView) editText);
            attachDropdownFocus(item, editText);
        } else if (item instanceof HintTextItem) {
            // numeric field
            editText = createTextField(item, field);
            attachFocusListener(item, editText);
            // Set after the shared setup so the field brings up a numeric keyboard.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            editText = createTextField(item, field);
            attachFocusListener(item, editText);
        }

        editText.setText(item.toString());
        // The title tag is the key showFieldError and clearFieldError use to find this field
        // later.
        field.setTag(item.title);
        field.setHint(item.subtitle);

        section.addView(field);
    }

    /**
     * Inflates with the form layout as parent only for layout params; the section is attached
     * after all its fields are added, in section.items order.
     */
    public void addSection(ItemSection section) {
        LinearLayout sectionLayout =
                (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.view_form_section, getFormLayout(), false);

        TextView headerText = sectionLayout.findViewById(R.id.section_header);
        headerText.setText(section.header);

        // The help button and footer text are shown only when a footer exists; otherwise they keep
        // their layout defaults.
        if (section.footer != null) {
            LinearLayout helpButton = sectionLayout.findViewById(R.id.section_help_button);
            TextView footerText = sectionLayout.findViewById(R.id.section_help_text);
            // Help clicks go to the presenter with the section.
            helpButton.setOnClickListener(b -> getPresenter().onSectionHelpClicked(section));
            helpButton.setVisibility(View.VISIBLE);
            footerText.setText(section.footer);
        }

        for (ListItem field : section.items) {
            addField(sectionLayout, field);
        }

        getFormLayout().addView(sectionLayout);
    }
}
