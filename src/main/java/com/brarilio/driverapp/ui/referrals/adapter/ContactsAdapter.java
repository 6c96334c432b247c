/*
 * Shows contacts from a ContactLoader in a RecyclerView, with a checkbox on each row, and tracks
 * which contacts are checked. updateContacts loads a cursor and filter narrows the list by a
 * query; both replace the shown list and redraw. Selection is held both in each contact's selected
 * flag and in a shared set. The row checkbox listener keeps the two in step and reports the count
 * to an optional SelectionListener.
 */
package com.brarilio.driverapp.ui.referrals.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.util.CircleTransformation;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ContactsAdapter extends RecyclerView.Adapter {

    /**
     * Outlives filter changes, so contacts hidden by a query stay selected.
     */
    private Set<EmailContact> selectedContacts = new HashSet<>();
    private ContactLoader contactLoader;
    private Context context;
    private SelectionListener listener;
    /**
     * Null until updateContacts or filter runs; getItemCount treats null as empty.
     */
    private List<EmailContact> filteredContacts;

    @Override
    public int getItemCount() {
        if (filteredContacts != null) {
            return filteredContacts.size();
        } else {
            return 0;
        }
    }

    public ContactsAdapter(Context context, ContactLoader contactLoader) {
        this.contactLoader = contactLoader;
        this.context = context;
    }

    /**
     * Clears the flag on both the selected and the shown contacts, then redraws so every checkbox
     * is unticked. filteredContacts must be non-null here.
     */
    public void clearSelection() {
        for (EmailContact contact : selectedContacts) {
            contact.selected = false;
        }
        selectedContacts.clear();
        for (EmailContact contact : this.filteredContacts) {
            contact.selected = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live set, not a copy, so later checkbox changes show up in it.
     */
    public Set<EmailContact> getSelected() {
        return selectedContacts;
    }

    public void filter(String query) {
        filteredContacts = contactLoader.filter(query);
        notifyDataSetChanged();
    }

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    public void updateContacts(Cursor cursor) {
        filteredContacts = contactLoader.load(cursor);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactViewHolder viewholder = (ContactViewHolder) holder;
        viewholder.bind(filteredContacts.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.referral_contact_row, parent, false);
        return new ContactViewHolder(view, context);
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        TextView letterView;
        ImageView pictureView;
        TextView nameView;
        CheckBox checkBox;
        private EmailContact contact;


        public ContactViewHolder(View itemView, Context context) {
            super(itemView);
            letterView = itemView.findViewById(R.id.letter);
            pictureView = itemView.findViewById(R.id.picture);
            nameView = itemView.findViewById(R.id.name);
            checkBox = itemView.findViewById(R.id.checkbox);

            // Fires on user taps and also when setChecked in bind changes the state. It updates
            // the contact last bound to this holder and passes the new total to the listener.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                contact.selected = isChecked;
                if (isChecked) {
                    selectedContacts.add(contact);
                } else {
                    selectedContacts.remove(contact);
                }
                if (listener != null) {
                    listener.onSelectionChanged(selectedContacts.size());
                }
            });
        }

        public void bind(EmailContact contact) {
            // The contact must be assigned before setChecked runs, because setChecked can fire the
            // listener above, which writes to this.contact.
            this.contact = contact;
            letterView.setText(contact.letter);
            nameView.setText(contact.name);
            checkBox.setChecked(contact.selected);
            // Picasso loads the photo URI, crops it to a circle with CircleTransformation and puts
            // it into the picture view.
            RequestCreator creator = Picasso.get().load(contact.photoUri);
            creator.transform(new CircleTransformation());
            creator.into(pictureView);
        }
    }

    /**
     * Receives the number of selected contacts after each checkbox change.
     */
    public interface SelectionListener {
        void onSelectionChanged(int selection);
    }
}
