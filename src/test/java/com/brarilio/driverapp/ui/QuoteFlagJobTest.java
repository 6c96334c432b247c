/*
 * Hosts the customer quotes list in a bare activity and flags a quote through its confirmation
 * dialog. The swipe is driven by calling the fragment's swipe handler directly, and the main
 * looper is idled so the dialog fragment is committed before the test looks it up by tag. The
 * quote must leave the list, and the server's stored comments for the dasher must drop to one
 * compliment.
 */
package com.brarilio.driverapp.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.StartTest;
import com.brarilio.driverapp.ui.ratings.CustomerQuotesFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** A job from the program's start (DasherJobTest). */
@Config(application = StartTest.Device.class, shadows = {StartTest.PlayServices.class, StartTest.AdvertisingId.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.google.android.gms.ads.identifier",
                "com.brarilio.driverapp.ui.ratings"})
public class QuoteFlagJobTest extends DasherJobTest {
    @Test
    public void flaggedCustomerQuoteLeavesTheList() throws Exception {
        CustomerQuotesFragment quotes = new CustomerQuotesFragment();
        host(quotes);
        RecyclerView list = quotes.requireView().findViewById(R.id.customer_quotes_list);
        // The quotes arrive from the server asynchronously; two rows are expected before the
        // swipe.
        StartTest.await(() -> list.getAdapter().getItemCount() == 2 ? true : null, "the customer quotes");

        // The swipe handler is called directly rather than through a touch gesture.
        quotes.onItemSwiped(null, 0, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment dialog = quotes.getChildFragmentManager().findFragmentByTag("QuoteFlagAndRemoveFragment");
        ((DialogFragment) dialog).requireDialog().findViewById(R.id.confirm).performClick();
        StartTest.await(() -> list.getAdapter().getItemCount() == 1 ? true : null, "the flagged quote to leave");
        // The server's store confirms the removal, not only the list on screen.
        JsonObject comments = StartTest.server.store().find("rating_comments", DASHER);
        assertEquals(1, comments.getAsJsonArray("customer_compliments").size());
    }
}
