/*
 * Checks how a row of the barcode summary shows a package and how its status menu changes that
 * package, under Robolectric. Each test builds a fresh row through bind. bind creates a view
 * holder from the adapter, attaches its view to a parent and binds the item with a callback that
 * records changed items. status reads the row's status text, and pick drives the popup menu
 * through the main looper. The items passed to bind are changed in place, so the assertions read
 * the same objects the test created.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.BarcodeItem
import com.brarilio.driverapp.core.models.domain.BarcodeItem.ScanStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

/** The rows of the barcode summary: the status each package shows and the statuses the row's menu sets. */
@RunWith(RobolectricTestRunner::class)
class BarcodeItemViewHolderTest {

    /**
     * One activity per test instance supplies the context for every parent and view, and setup
     * brings it to the resumed state.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Receives every item handed to a change callback, from both the adapter and the bind call, in
     * call order; the assertions look at its last entry.
     */
    private val changed = mutableListOf<BarcodeItem>()

    private fun bind(item: BarcodeItem): BarcodeItemViewHolder {
        val parent = FrameLayout(activity)
        // The adapter's own callback also appends to changed, so a change is recorded whichever
        // callback the row calls.
        val holder = BarcodeItemAdapter { changed.add(it) }.onCreateViewHolder(parent, 0)
        // The row view gets a parent before binding, as it would inside a list.
        parent.addView(holder.itemView)
        holder.bind(item) { changed.add(it) }
        return holder
    }

    private fun BarcodeItemViewHolder.status() = itemView.findViewById<TextView>(R.id.status_menu_selection).text.toString()

    /** Opens the row's status menu and picks the entry at [position]. */
    private fun BarcodeItemViewHolder.pick(position: Int) {
        itemView.findViewById<View>(R.id.barcode_status_menu).performClick()
        // Idling runs the work the click posted, so the popup exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // The latest popup window Robolectric recorded for the application is the menu just
        // opened, and its list is found by a depth-first search of the content view.
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findListView()
        // performItemClick needs a row view, so one is made from the list's adapter, which also
        // gives the position's id.
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns this view if it is a ListView, otherwise the first ListView found among the children
     * in order. A branch with none throws NoSuchElementException, runCatching turns that into
     * null, and first() throws when no child yields a list.
     */
    private fun View.findListView(): ListView = when (this) {
        is ListView -> this
        is android.view.ViewGroup -> (0 until childCount).asSequence().mapNotNull { runCatching { getChildAt(it).findListView() }.getOrNull() }.first()
        else -> throw NoSuchElementException()
    }

    @Test
    fun rowsShowTheStatusOfEachPackage() {
        // The label depends on two fields: MANUALLY_SCANNED shows "Can't scan" without damage and
        // "Damaged" with it, while each other status shown here maps to one label.
        assertEquals("Can't scan", bind(BarcodeItem("a", false, ScanStatus.MANUALLY_SCANNED)).status())
        assertEquals("Damaged", bind(BarcodeItem("b", true, ScanStatus.MANUALLY_SCANNED)).status())
        assertEquals("Missing", bind(BarcodeItem("c", false, ScanStatus.MISSING)).status())
        assertEquals("Good condition", bind(BarcodeItem("d", false, ScanStatus.SCANNED)).status())
        assertEquals("Report a problem", bind(BarcodeItem("e", false, ScanStatus.UNSCANNED)).status())

        val scanned = bind(BarcodeItem("f", false, ScanStatus.SCANNED)).itemView
        assertEquals(View.VISIBLE, scanned.findViewById<View>(R.id.iv_check_mark).visibility)
        assertEquals(View.GONE, scanned.findViewById<View>(R.id.tv_barcode_not_scanned).visibility)
        // A package with no status yet is drawn as not scanned.
        val unknown = bind(BarcodeItem("g", false, null)).itemView
        // INVISIBLE rather than GONE, so the check mark still takes its space in the row.
        assertEquals(View.INVISIBLE, unknown.findViewById<View>(R.id.iv_check_mark).visibility)
        assertEquals(View.VISIBLE, unknown.findViewById<View>(R.id.tv_barcode_not_scanned).visibility)
    }

    @Test
    fun theStatusMenuMarksUnscannedPackagesAndDamage() {
        val missing = BarcodeItem("a", true, ScanStatus.UNSCANNED)
        // Entry 0 turns an unscanned package into MISSING and clears the damage flag it was
        // created with.
        bind(missing).pick(0)
        assertEquals(ScanStatus.MISSING, missing.scanStatus)
        assertFalse(missing.isDamaged)
        // assertSame proves the callback received the very object that was bound.
        assertSame(missing, changed.last())

        val damaged = BarcodeItem("b", false, ScanStatus.UNSCANNED)
        // Entry 2 on an unscanned package records it as manually scanned and damaged.
        bind(damaged).pick(2)
        assertEquals(ScanStatus.MANUALLY_SCANNED, damaged.scanStatus)
        assertTrue(damaged.isDamaged)

        // On a scanned package the menu only reports damage; the scan stays.
        val scanned = BarcodeItem("c", false, ScanStatus.SCANNED)
        // On a scanned package entry 1 sets the damage flag.
        bind(scanned).pick(1)
        assertEquals(ScanStatus.SCANNED, scanned.scanStatus)
        assertTrue(scanned.isDamaged)
    }
}
