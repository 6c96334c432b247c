package com.salesforce.android.service.common.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * You can extend this RecyclerView.ViewHolder class if you want your ViewHolder to expose a selected state.
 * There is a hook for you to provide an override.
 */
public abstract class SelectableViewHolder extends RecyclerView.ViewHolder {
    private boolean selected;

    public SelectableViewHolder(View itemView) {
        super(itemView);
        selected = false;
    }

    public boolean getSelected() {
        return selected;
    }

    /**
     * onSelectionChanged runs on every call, even when the value does not change. Holders start
     * unselected.
     */
    protected void setSelected(boolean selected) {
        this.selected = selected;
        onSelectionChanged();
    }

    /**
     * Subclasses update their views here to show the new selected state.
     */
    protected abstract void onSelectionChanged();

}
