/*
 * Abstract base for a full-screen screen showing a header, a body text and one action button:
 * onCreateView inflates the layout, binds its views through ButterKnife and fills them from the
 * subclass's text getters. Clicks on the button reach onActionButtonClicked through the binding,
 * and onDestroyView releases that binding.
 */
package com.brarilio.driverapp.ui.selfHelpV2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.BaseFragment;

public abstract class HeaderBodyButtonFragment extends BaseFragment {

  @BindView(R.id.header)
  TextView header;
  @BindView(R.id.body)
  TextView body;
  @BindView(R.id.button)
  protected Button actionButton;

  private Unbinder unbinder;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    view = inflater.inflate(R.layout.fragment_header_body_button, container, false);
    // Binding must come before the setText calls below, since the view fields stay null until it
    // runs.
    unbinder = ButterKnife.bind(this, view);

    header.setText(getHeaderText());
    body.setText(getBodyText());
    actionButton.setText(getButtonText());
    actionButton.setVisibility(View.VISIBLE);

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding a second time throws, so the reference is cleared after use.
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }

  @OnClick(R.id.button)
  public abstract void onActionButtonClicked();

  public abstract String getHeaderText();

  public abstract String getBodyText();

  public abstract String getButtonText();

  public boolean isFullScreen() {
    return true;
  }
}
