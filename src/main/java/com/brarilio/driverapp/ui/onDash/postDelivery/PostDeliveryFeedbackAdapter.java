/*
 * Backs a RecyclerView checklist of post-delivery feedback categories whose last row is a
 * "something else" entry with a free-text comment box. setItems replaces the list and resets the
 * selection and comment. Row clicks in each holder then add or remove category ids in selectedIds
 * and, on the last row, show or hide the comment box. That box's TextWatcher writes the trimmed
 * text into comment. The holders are inner classes, so they change the adapter's selectedIds and
 * comment directly, and callers read both through the getters.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.core.models.domain.PostDeliveryFeedbackCategory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PostDeliveryFeedbackAdapter extends RecyclerView.Adapter<PostDeliveryFeedbackAdapter.PostDeliveryViewHolder> {

    /**
     * The last position gets SOMETHING_ELSE_ITEM_VIEW_TYPE and inflates the layout that holds the
     * edit_comment box; every other position gets ITEM_VIEW_TYPE.
     */
    private static final int SOMETHING_ELSE_ITEM_VIEW_TYPE = 1;
    private static final int ITEM_VIEW_TYPE = 2;

    /**
     * Ids of checked PostDeliveryFeedbackCategory rows. Row clicks add and remove them, and setItems clears
     * them.
     */
    private Set<Integer> selectedIds = new HashSet<>();
    /**
     * Trimmed text of the comment box; empty after setItems until the user types.
     */
    private String comment = "";

    private final List<PostDeliveryFeedbackCategory> items = new ArrayList<>();

    public Set<Integer> getSelectedIds() {
        return selectedIds;
    }

    public String getComment() {
        return comment;
    }

    /**
     * The last item is the "something else" entry with a free-text comment.
     */
    @Override
    public int getItemViewType(int position) {
        final int itemCount = getItemCount();
        // With three items, position 2 is the something-else row and positions 0 and 1 are plain
        // rows.
        return itemCount > 0 && position == itemCount - 1 ? SOMETHING_ELSE_ITEM_VIEW_TYPE : ITEM_VIEW_TYPE;
    }

    public void setItems(List<PostDeliveryFeedbackCategory> items) {
        this.items.clear();
        this.items.addAll(items);
        // The old selection and comment belong to the old list, so they are reset with it;
        // otherwise getSelectedIds would still report ids from the previous categories.
        selectedIds.clear();
        comment = "";
        notifyDataSetChanged();
    }

    @Override
    public PostDeliveryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view;
        if (viewType == SOMETHING_ELSE_ITEM_VIEW_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.feedback_something_else_item, parent, false);
            // The flag lets setCommentVisible act only in holders whose layout contains
            // edit_comment.
            return new PostDeliveryViewHolder(view, true);
        }
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feedback_item, parent, false);
        return new PostDeliveryViewHolder(view, false);
    }

    @Override
    public void onBindViewHolder(PostDeliveryViewHolder holder, int position) {
        // bind runs first because it restores checkBox from selectedIds, and the comment box
        // visibility below reads that restored state.
        holder.bind(items.get(position));
        // keep the selection status the same after recycling the view
        if (getItemViewType(position) == SOMETHING_ELSE_ITEM_VIEW_TYPE) {
            final EditText editText = holder.itemView.findViewById(R.id.edit_comment);
            if (holder.checkBox.isChecked()) {
                editText.setVisibility(View.VISIBLE);
            } else {
                editText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class PostDeliveryViewHolder extends RecyclerView.ViewHolder {

        boolean showsComment;

        /**
         * One watcher per holder, so setCommentVisible can remove it before adding it again and
         * the EditText never carries it twice.
         */
        private final TextWatcher commentWatcher = createCommentWatcher();

        @BindView(R.id.checkbox_row) View row;
        @BindView(R.id.check_box) CheckBox checkBox;
        @BindView(R.id.description) TextView textView;

        PostDeliveryViewHolder(View itemView, boolean showsComment) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.showsComment = showsComment;
        }

        private TextWatcher createCommentWatcher() {
            return new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // no-op
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // no-op
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Every edit overwrites the adapter-wide comment, so "  late  " is stored as
                    // "late".
                    comment = editable.toString().trim();
                }
            };
        }

        public void bind(PostDeliveryFeedbackCategory reason) {
            textView.setText(reason.getNameToShow());

            // The click reads the checkbox before flipping it: unchecked means add the id and show
            // the comment box, checked means remove the id and hide it. Each bind replaces the
            // listener, so it always uses the current reason.
            row.setOnClickListener(v -> {
                if (!checkBox.isChecked()) {
                    selectedIds.add(reason.getId());
                    setCommentVisible(true);
                } else {
                    selectedIds.remove(reason.getId());
                    setCommentVisible(false);
                }
                checkBox.setChecked(!checkBox.isChecked());
            });

            // restore the checkbox state after recycling the view
            checkBox.setChecked(selectedIds.contains(reason.getId()));
        }

        void setCommentVisible(boolean visible) {
            if (!showsComment) {
                return;
            }
            // If the watcher is already attached, clearing the text fires it and resets comment to
            // an empty string.
            EditText editText = itemView.findViewById(R.id.edit_comment);
            editText.setText("");
            editText.removeTextChangedListener(commentWatcher);
            editText.addTextChangedListener(commentWatcher);
            editText.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
