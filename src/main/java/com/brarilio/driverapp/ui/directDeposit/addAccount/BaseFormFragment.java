/*
 * Builds a form inside formLayout from the FormSection list the view receives, with one inflated
 * container per section and one TextInputLayout per field, and sends user input back to the
 * presenter the subclass supplies. Typed text is copied into the field object on every change, and
 * a picked date is stored on the DateField by the picker callback. Focus changes, the IME done key
 * and picked dates call onFieldFocused or onFieldCompleted. The presenter answers through
 * showFieldError and clearFieldError, which find a field's layout by the key stored as its tag.
 * The bound progress container and showAlert show loading and errors.
 */
package com.brarilio.driverapp.ui.directDeposit.addAccount;

import android.app.DatePickerDialog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.time.TimeFormatter;
import com.brarilio.driverapp.ui.BaseFragment;
import com.brarilio.driverapp.ui.directDeposit.addAccount.form.fields.AutoCompleteField;
import com.brarilio.driverapp.ui.directDeposit.addAccount.form.fields.DateField;
import com.brarilio.driverapp.ui.directDeposit.addAccount.form.fields.FormField;
import com.brarilio.driverapp.ui.directDeposit.addAccount.form.fields.FormSection;
import com.brarilio.driverapp.ui.directDeposit.addAccount.form.fields.NumberField;
import com.brarilio.driverapp.ui.directDeposit.addAccount.form.fields.TextField;
import com.brarilio.driverapp.util.KeyboardUtils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public abstract class BaseFormFragment extends BaseFragment implements AddAccountView {

    /**
     * Bound by BaseFormFragment_ViewBinding; showProgress and hideProgress only toggle its
     * visibility.
     */
    @BindView(R.id.progress_container)
    ViewGroup progressContainer;

    /**
     * Parent of every section container; showSections empties it, and the error methods search it
     * for tagged field layouts.
     */
    @BindView(R.id.form_layout)
    LinearLayout formLayout;

    /**
     * Every listener below calls this when its event fires rather than keeping the result, so the
     * presenter must exist before any form event arrives.
     */
    protected abstract AddAccountPresenter getPresenter();

    @Override
    public void showProgress() {
        progressContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSections(List<FormSection> sections) {
        // Old sections are removed first, so a second call rebuilds the form instead of appending
        // to it; an empty list leaves an empty form.
        formLayout.removeAllViews();
        for (FormSection section : sections) {
            addSection(section);
        }
    }

    public void addSection(FormSection section) {
        // Inflated with attachToRoot false, so the section is filled first and appended to
        // formLayout only at the end, keeping sections in list order.
        LinearLayout sectionContainer = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.view_form_section, formLayout, false);
        TextView sectionHeader = sectionContainer.findViewById(R.id.section_header);
        sectionHeader.setText(section.title);
        // The help button keeps its layout visibility unless the section has help text; only then
        // is it shown and wired to report this section to the presenter.
        if (section.helpText != null) {
            LinearLayout sectionHelp = sectionContainer.findViewById(R.id.section_help_button);
            TextView sectionHelpText = sectionContainer.findViewById(R.id.section_help_text);
            sectionHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPresenter().onSectionHelpClicked(section);
                }
            });
            sectionHelp.setVisibility(View.VISIBLE);
            sectionHelpText.setText(section.helpText);
        }
        for (FormField field : section.fields) {
            addField(sectionContainer, field);
        }
        formLayout.addView(sectionContainer);
    }

    /**
     * Finds text_input inside the field layout and keeps the model in step. On each change the
     * whole current text is copied into the value of a TextField or AutoCompleteField, and the
     * done key reports the field as completed.
     */
    private EditText bindTextField(FormField field, TextInputLayout fieldLayout) {
        EditText input = fieldLayout.findViewById(R.id.text_input);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (field instanceof TextField) {
                    ((TextField) field).value = input.getText().toString();
                } else if (field instanceof AutoCompleteField) {
                    ((AutoCompleteField) field).value = input.getText().toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    getPresenter().onFieldCompleted(field);
                }
                // Returning false leaves the action unconsumed, so the framework's default
                // handling of the done action still runs.
                return false;
            }
        });
        return input;
    }

    /**
     * Used for plain and number fields: gaining focus reports onFieldFocused and opens the
     * keyboard, and losing focus reports onFieldCompleted.
     */
    private void bindFocusListener(FormField field, EditText input){
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus can change while the view is being torn down; whenever canUpdateView is
                // false the event is ignored.
                if (!canUpdateView()) {
                    return;
                }
                if (hasFocus) {
                    getPresenter().onFieldFocused(field);
                    KeyboardUtils.showKeyboard(getActivity());
                } else {
                    getPresenter().onFieldCompleted(field);
                }
            }
        });
    }

    @Override
    public void hideProgress() {
        progressContainer.setVisibility(View.GONE);
    }

    /**
     * Picks the binding by field type. Date fields get a picker-only input, auto-complete fields
     * get the text watcher plus a drop-down and their own focus handling, number fields get a
     * numeric keyboard, and any other field is bound as plain text.
     */
    public void addField(LinearLayout sectionContainer, FormField field) {
        TextInputLayout fieldLayout = createFieldLayout(sectionContainer, field);

        EditText input;
        if (field instanceof DateField) {
            input = bindDateField(field, fieldLayout);
        } else if (field instanceof AutoCompleteField) {
            input = bindTextField(field, fieldLayout);
            // The cast relies on createFieldLayout having inflated the auto-complete layout for
            // this same field type.
            setupAutoComplete((AutoCompleteField) field, (AutoCompleteTextView) input);
            bindAutoCompleteFocus(field, input);
        } else if (field instanceof NumberField) {
            input = bindTextField(field, fieldLayout);
            bindFocusListener(field, input);
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            input = bindTextField(field, fieldLayout);
            bindFocusListener(field, input);
        }

        // This runs after the text watcher is attached, so for text and auto-complete fields it
        // also writes field.toString() back into the field's value.
        input.setText(field.toString());
        // showFieldError and clearFieldError look the layout up by this key; with duplicate keys,
        // findViewWithTag returns whichever match it meets first.
        fieldLayout.setTag(field.key);
        fieldLayout.setHint(field.hint);

        sectionContainer.addView(fieldLayout);
    }

    /**
     * Options come from field.options, shown in list_cell_text rows. A click opens the full list
     * whenever it is closed, so the field can be used by picking as well as by typing.
     */
    private void setupAutoComplete(AutoCompleteField field, final AutoCompleteTextView input) {
        ArrayAdapter adapter = new ArrayAdapter<>(getActivity(), R.layout.list_cell_text, field.options);
        input.setThreshold(0);
        input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!input.isPopupShowing()) {
                    input.showDropDown();
                }
            }
        });
        input.setAdapter(adapter);
    }

    /**
     * Auto-complete fields need the layout that holds an AutoCompleteTextView; all other fields
     * share view_form_field. Both are inflated unattached, and addField adds them to the section.
     */
    private TextInputLayout createFieldLayout(LinearLayout sectionContainer, FormField field) {
        TextInputLayout fieldLayout;
        if (field instanceof AutoCompleteField) {
            fieldLayout = (TextInputLayout) LayoutInflater.from(getActivity()).inflate(R.layout.view_auto_complete_form_field, sectionContainer, false);
        } else {
            fieldLayout = (TextInputLayout) LayoutInflater.from(getActivity()).inflate(R.layout.view_form_field, sectionContainer, false);
        }
        return fieldLayout;
    }


    /**
     * Date fields can't be typed into. A tap or gaining focus opens the picker, and the chosen
     * date is formatted into the text and stored on the DateField.
     */
    private EditText bindDateField(FormField field, TextInputLayout fieldLayout) {
        final EditText dateText = fieldLayout.findViewById(R.id.text_input);
        // The date can only be entered through the picker dialog.
        dateText.setKeyListener(null);

        DatePickerDialog.OnDateSetListener callback = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                // The fresh Calendar keeps the current time of day, so only year, month and day
                // come from the picker.
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, monthOfYear, dayOfMonth);
                dateText.setText(TimeFormatter.formatDate(calendar.getTime()));
                ((DateField) field).date = calendar.getTime();
                // For date fields completion is reported only here, when a date is set, not when
                // focus leaves.
                getPresenter().onFieldCompleted(field);
                // Moves on to the next field below so entry continues down the form; if no such
                // view is found, focus stays put.
                View nextFocus = dateText.focusSearch(View.FOCUS_DOWN);
                if (nextFocus != null) {
                    nextFocus.requestFocus();
                }
            }

        };

        dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker(field, callback);
            }
        });
        // Opening on focus as well as on click means that moving into the field from the previous
        // one shows the picker without a tap.
        dateText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    showDatePicker(field, callback);
                }
            }
        });
        return dateText;
    }

    /**
     * Hides the keyboard and opens the picker at the stored date, or at the fixed starting
     * position when no date is stored yet.
     */
    private void showDatePicker(FormField field, DatePickerDialog.OnDateSetListener callback) {
        hideKeyboard();
        Date date = ((DateField) field).date;
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        } else {
            // Initial picker position when no date has been chosen yet.
            calendar.set(1990, 1, 1);
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                R.style.DatePickerDialog, callback, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Dates after the moment the dialog opens can't be picked.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
        // Focus is reported on every opening, including reopening a field that already has a date.
        getPresenter().onFieldFocused(field);
    }

    /**
     * Like bindFocusListener, but it also opens the drop-down on focus and closes it when focus
     * leaves, so the list doesn't stay over the next field.
     */
    private void bindAutoCompleteFocus(final FormField field, EditText input) {
        final AutoCompleteTextView autoComplete = (AutoCompleteTextView) input;
        autoComplete.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    getPresenter().onFieldFocused(field);
                    KeyboardUtils.showKeyboard(getActivity());
                    if (!autoComplete.isPopupShowing()) {
                        autoComplete.showDropDown();
                    }
                } else {
                    getPresenter().onFieldCompleted(field);
                    if (autoComplete.isPopupShowing()) {
                        autoComplete.dismissDropDown();
                    }
                }
            }
        });
    }

    @Override
    public void showFieldError(FormField field, String message) {
        if (!canUpdateView()) {
            return;
        }
        // Uses the key tag set in addField. A field with no layout on screen, or a call made while
        // canUpdateView is false, is silently dropped.
        TextInputLayout errorView = formLayout.findViewWithTag(field.key);
        if (errorView == null) {
            return;
        }
        errorView.setError(message);
        errorView.setErrorEnabled(true);
    }

    @Override
    public void clearFieldError(FormField field) {
        if (!canUpdateView()) {
            return;
        }
        TextInputLayout formField = formLayout.findViewWithTag(field.key);
        if (formField == null) {
            return;
        }
        // Clearing the message and disabling the error area removes the error space under the
        // field.
        formField.setError(null);
        formField.setErrorEnabled(false);
    }

    public void showError(String message) {
        // Shows the message with a title taken from the error_title resource and null as the last
        // argument to showAlert.
        showAlert(n(R.string.error_title), message, null);
    }
}
