/*
 * Shows a checkbox list of post-delivery feedback categories and records which category ids the
 * user ticks, plus an optional free-text comment. setItems replaces the list and resets both the
 * selection and the comment. bind wires each row's click to flip its box and to add or remove the
 * item's id in selectedPositions. The last row uses its own layout with an EditText that appears
 * only while that row is checked, and a text watcher keeps the trimmed text in commentText.
 * Callers read the results through getSelectedPositions and getCommentText.
 */
package com.brarilio.driverapp.ui.onDash.postDelivery;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.core.models.domain.PostDeliveryFeedbackCategory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.FeedbackViewHolder> {

    /**
     * Holds category ids from getId(), not adapter positions; getSelectedPositions returns this
     * same set, so a caller sees later changes and can alter it.
     */
    private Set<Integer> selectedPositions = new HashSet<>();
    /**
     * Set to empty by setItems and updated by the comment row's text watcher.
     */
    private String commentText = "";
    private final List<PostDeliveryFeedbackCategory> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    // The last row (type 1) carries the free-text comment field, all others are type 2.
    @Override
    public int getItemViewType(int position) {
        final int itemCount = getItemCount();
        // With 5 items, position 4 is type 1 and positions 0 to 3 are type 2; with no items, no
        // position is type 1.
        return itemCount > 0 && position == itemCount - 1 ? 1 : 2;
    }

    public Set<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    public String getCommentText() {
        return commentText;
    }

    @Override
    public void onBindViewHolder(FeedbackViewHolder holder, int position) {
        // bind() restores the box from the selected ids first, so the comment box follows the
        // row's selection on every rebind.
        holder.bind(items.get(position));
        // For the comment row, the field's visibility follows the box that bind has just restored,
        // so a rebound row that is unselected hides the field with GONE.
        if (getItemViewType(position) == 1) {
            final EditText commentEditText = holder.itemView.findViewById(R.id.edit_comment);
            if (holder.checkBox.isChecked()) {
                commentEditText.setVisibility(View.VISIBLE);
            } else {
                commentEditText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public FeedbackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Type 1 inflates the comment layout and sets showComment to true; type 2 rows get false,
        // so setCommentVisible returns at once for them.
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feedback_something_else_item, parent, false);
            return new FeedbackViewHolder(view, true);
        }
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feedback_item, parent, false);
        return new FeedbackViewHolder(view, false);
    }

    public void setItems(List<PostDeliveryFeedbackCategory> items) {
        // Copies the caller's list into the adapter's own list, so later changes to the caller's
        // list are not shown; a null argument throws from addAll.
        this.items.clear();
        this.items.addAll(items);
        // Clearing here means no id or comment from the previous list carries over to the new one.
        this.selectedPositions.clear();
        this.commentText = "";
        this.notifyDataSetChanged();
    }

    class FeedbackViewHolder extends RecyclerView.ViewHolder {

        View rowView;
        CheckBox checkBox;
        TextView descriptionText;
        boolean showComment;

        /**
         * showComment is fixed when the holder is created and decides whether setCommentVisible
         * touches the comment field.
         */
        FeedbackViewHolder(View itemView, boolean showComment) {
            super(itemView);
            rowView = itemView.findViewById(R.id.checkbox_row);
            checkBox = itemView.findViewById(R.id.check_box);
            descriptionText = itemView.findViewById(R.id.description);
            this.showComment = showComment;
        }

        private TextWatcher createCommentWatcher() {
            return new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs after every edit, and trim keeps leading and trailing spaces out of
                    // commentText, e.g. "  late  " is stored as "late".
                    commentText = s.toString().trim();
                }
            };
        }

        public void bind(PostDeliveryFeedbackCategory item) {
            descriptionText.setText(item.getNameToShow());

            rowView.setOnClickListener(view -> {
                // The set is updated from the box's state before it flips: an unchecked box adds
                // the id and shows the comment field, a checked box removes the id and hides the
                // field, and then the box is toggled.
                if (!checkBox.isChecked()) {
                    selectedPositions.add(item.getId());
                    setCommentVisible(true);
                } else {
                    selectedPositions.remove(item.getId());
                    setCommentVisible(false);
                }
                checkBox.setChecked(!checkBox.isChecked());
            });
            // Every row is checked when bound only if its id is in the selected set.
            checkBox.setChecked(selectedPositions.contains(item.getId()));
        }

        void setCommentVisible(boolean visible) {
            // Rows created as type 2 have showComment false and return here, so only the comment
            // row looks up edit_comment.
            if (!this.showComment) {
                return;
            }
            EditText commentEditText = itemView.findViewById(R.id.edit_comment);
            // Watchers attached by earlier toggles see this clear and set commentText to empty;
            // the watcher added on the next line is attached after the clear, so it does not see
            // it.
            commentEditText.setText("");
            commentEditText.addTextChangedListener(createCommentWatcher());
            // Hiding here uses INVISIBLE, which keeps the field's space, while onBindViewHolder
            // hides the field with GONE.
            commentEditText.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }

    }

}
