/*
 * Shows a list of contacts that can be ticked, for inviting people to a referral. The list comes
 * from a provider: loadContacts parses a Cursor and filterContacts swaps in the result of a text
 * query, and each call redraws the whole list. The selection is kept in two places at once, the
 * selected flag on each entry and a set shared by every row, so it outlives both row recycling and
 * filtering. Each tick or untick updates both places and reports the new count to an optional
 * listener.
 */
package com.brarilio.driverapp.ui.referrals.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.helpers.CircleTransform;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ReferralContactAdapter extends RecyclerView.Adapter {

    private ContactProvider contactProvider;

    /**
     * Stays null until the first load or filter; getItemCount treats null as an empty list, so
     * nothing is bound before then.
     */
    List<ContactEntry> contacts;

    /**
     * Not replaced when the list is reloaded or filtered, so ticks on entries the current filter
     * hides are kept.
     */
    Set<ContactEntry> selectedContacts = new HashSet<>();

    private Context context;

    /**
     * Optional; when it is null, changes to the selection are simply not reported.
     */
    private SelectionListener listener;

    public ReferralContactAdapter(Context context, ContactProvider contactProvider) {
        LayoutInflater.from(context);
        this.contactProvider = contactProvider;
        this.context = context;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // create a new view
        View row = LayoutInflater.from(context).inflate(R.layout.referral_contact_row, parent, false);
        return new ContactRowViewHolder(row, context);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        ContactRowViewHolder contactRowViewHolder = (ContactRowViewHolder) holder;
        // The position is always below getItemCount, so this lookup only runs once contacts has
        // been set.
        ContactEntry contact = contacts.get(position);
        contactRowViewHolder.bind(contact);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return contacts != null ? contacts.size() : 0;
    }

    public void loadContacts(Cursor contactCursor) {
        contacts = contactProvider.parseContacts(contactCursor);
        notifyDataSetChanged();
    }

    public void filterContacts(String filter) {
        contacts = contactProvider.queryContacts(filter);
        notifyDataSetChanged();
    }

    /**
     * Unticks every selected entry, including those the current filter hides, and redraws.
     */
    public void clearSelection() {
        for (ContactEntry contact : selectedContacts) {
            contact.selected = false;
        }
        selectedContacts.clear();
        // The first loop only reaches entries in the set; this one also unticks every entry in the
        // current list before the redraw reads their flags.
        for (ContactEntry contact : contacts) {
            contact.selected = false;
        }
        // Redrawing rebinds every visible row; rows whose box was ticked get setChecked(false), so
        // the listener runs and reports a count of 0.
        notifyDataSetChanged();
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the adapter's own set rather than a snapshot, so later ticks show up in it, and
     * changes the caller makes affect the adapter's selection.
     */
    public Set<ContactEntry> getSelectedContacts() {
        return selectedContacts;
    }

    /**
     * Inner (non-static) class so the checkbox listener can reach the adapter's shared set and
     * listener; one holder is reused for many contacts as rows recycle.
     */
    public class ContactRowViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.letter)
        TextView letter;
        @BindView(R.id.picture)
        ImageView picture;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.checkbox)
        CheckBox checkBox;

        private ContactEntry contact;
        private Context context;

        public ContactRowViewHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.context = context;
            // Registered once per holder; it acts on whichever contact was last bound, held in the
            // contact field.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // The flag on the entry is what bind reads back, so a recycled row shows the
                    // right tick when it scrolls back into view.
                    contact.selected = isChecked;
                    if (contact.selected) {
                        selectedContacts.add(contact);
                    } else {
                        selectedContacts.remove(contact);
                    }
                    if (listener != null) {
                        listener.onSelectionCountChanged(selectedContacts.size());
                    }
                }
            });
        }

        public void bind(ContactEntry contact) {
            // Must be set before setChecked: setChecked fires the listener whenever the state
            // flips, and the listener has to update this contact, not the one the row showed
            // before.
            this.contact = contact;
            letter.setText(contact.letter);
            name.setText(contact.name);
            checkBox.setChecked(contact.selected);
            // The photo is loaded asynchronously with a circle transform and fills the picture
            // view when it arrives.
            RequestCreator requestCreator = Picasso.get().load(contact.photoUrl);
            requestCreator.transform(new CircleTransform());
            requestCreator.into(picture);
        }
    }

    public interface SelectionListener {
        void onSelectionCountChanged(int count);
    }
}
