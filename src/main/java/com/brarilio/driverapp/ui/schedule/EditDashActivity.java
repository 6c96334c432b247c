/*
 * Hosts EditDashFragment for one shift id. createIntent puts the id in the launching intent, and
 * onCreate reads it back: an empty id shows a toast and closes the screen, otherwise the fragment
 * is added on the first creation. The fragment reports delivery taps through onDeliveryClicked,
 * which opens the early-assign order detail screen for that delivery. The toolbar's up button
 * behaves like back.
 */
package com.brarilio.driverapp.ui.schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.ui.AbstractToolbarActivity;
import com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.EarlyAssignOrderDetailActivity;

public class EditDashActivity extends AbstractToolbarActivity implements EditDashFragment.DeliveryClickListener {
  private String shiftId;

  public static Intent createIntent(Context context, String shiftId) {
    Intent result = new Intent(context, EditDashActivity.class);
    // onCreate reads the id back under this same key.
    result.putExtra("extra_shift_id", shiftId);
    return result;
  }

  @Override
  public void onDeliveryClicked(Delivery delivery) {
    String id = delivery.getId();
    shiftId = id;
    // Opens the detail screen with the delivery's id, not the shift id.
    startActivity(EarlyAssignOrderDetailActivity.newIntent(this, id, 1));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    DoorDashApp.getInstance().getAppComponent().inject(this);

    final String shiftId = getIntent().getExtras().getString("extra_shift_id");
    // TextUtils.isEmpty treats both null and "" as empty, so both close the screen before any
    // fragment is added.
    if (TextUtils.isEmpty(shiftId)) {
      Toast.makeText(this, R.string.error_generic_try_again, Toast.LENGTH_SHORT).show();
      finish();
      return;
    }
    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
    // On recreation the fragment manager restores the fragment itself, so adding it again would
    // put a second copy on screen.
    if (savedInstanceState == null) {
      final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.add(R.id.fragment, EditDashFragment.newInstance(shiftId));
      transaction.commit();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    final int itemId = item.getItemId();

    // the toolbar's home (up) button acts like back
    if (itemId == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
