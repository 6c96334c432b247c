/*
 * Activity that hosts a DashPayFragment for one dash's pay data. newIntent passes the data as a
 * parcelable extra, and onCreate hands it unchanged to the fragment.
 */
package com.brarilio.driverapp.ui.earnings.dash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.brarilio.driverapp.core.models.domain.PayData;
import com.brarilio.driverapp.ui.AbstractToolbarActivity;
import com.brarilio.driverapp.ui.BaseDialogFragment;

public class DashDynamicPayActivity extends AbstractToolbarActivity {

  private static final String EXTRA_DASH_PAY = "extra_dash_pay";

  public static Intent newIntent(Context context, PayData.DashPayData iData) {

    final Intent intent = new Intent(context, DashDynamicPayActivity.class);
    intent.putExtra(EXTRA_DASH_PAY, iData);

    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The up arrow and the empty title apply only when a support action bar exists.
    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setTitle("");
    }

    // A missing extra yields null here; DashPayPresenter.attachView then throws
    // IllegalArgumentException when the fragment is created.
    final PayData.DashPayData dashPayData = getIntent().getParcelableExtra(EXTRA_DASH_PAY);
    final BaseDialogFragment baseDialogFragment = DashPayFragment.newInstance(dashPayData);
    // Because savedInstanceState is not checked, a fragment is placed on every onCreate, including
    // recreation.
    replaceFragment(baseDialogFragment);
  }
}
