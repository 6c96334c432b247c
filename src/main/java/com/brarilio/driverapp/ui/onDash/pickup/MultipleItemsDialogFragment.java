/*
 * Asks the user to confirm an item ordered in a quantity above one. The quantity and item name
 * travel in the arguments bundle, are read back in onCreate, and are formatted into the title and
 * body in onCreateView. The primary button calls the optional click listener and then dismisses
 * the dialog; the back button only dismisses it.
 */
package com.brarilio.driverapp.ui.onDash.pickup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.common.ActionDialogFragment;

public class MultipleItemsDialogFragment extends ActionDialogFragment {
    public static final String TAG = MultipleItemsDialogFragment.class.getSimpleName();
    private static final String ARG_QUANTITY = "arg-quantity";
    private static final String ARG_NAME = "arg-name";
    private int quantity;
    private String itemName;

    public static MultipleItemsDialogFragment newInstance(
            String itemName, int quantity
    ) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_QUANTITY, quantity);
        bundle.putString(ARG_NAME, itemName);
        MultipleItemsDialogFragment multipleItemsDialogFragment = new MultipleItemsDialogFragment();
        multipleItemsDialogFragment.setArguments(bundle);
        return multipleItemsDialogFragment;
    }

    /**
     * Held only in a field and not in the arguments, so after the system recreates the dialog it
     * is null and the primary button just dismisses.
     */
    private View.OnClickListener primaryClickListener;

    public void setPrimaryClickListener(View.OnClickListener primaryClickListener) {
        this.primaryClickListener = primaryClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        quantity = args.getInt(ARG_QUANTITY);
        itemName = args.getString(ARG_NAME);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        String dialogTitle = getString(R.string.check_multiple_items_dialog_title, quantity);
        // The body template takes quantity, name and quantity again; for a quantity of 3 and the
        // name Burger, the arguments are 3, Burger, 3.
        String dialogBody = getString(R.string.check_multiple_items_dialog_body, quantity, itemName, quantity);
        setDialogTitle(dialogTitle);
        setPrimaryText(dialogBody);
        setSecondaryText(null);
        setActionButton(getString(R.string.check_multiple_items_dialog_primary_action), (v) -> {
            if (primaryClickListener != null) {
                primaryClickListener.onClick(v);
            }
            // dismiss() runs after the listener returns, so the listener still sees the dialog
            // attached.
            dismiss();
        });
        setBackButton(getString(R.string.check_multiple_items_dialog_secondary_action), (v) -> dismiss());
        return view;
    }
}
