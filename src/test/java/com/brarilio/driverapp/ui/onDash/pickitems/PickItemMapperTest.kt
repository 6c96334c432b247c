package com.brarilio.driverapp.ui.onDash.pickitems

import android.text.Spanned
import android.text.style.StrikethroughSpan
import org.robolectric.RuntimeEnvironment
import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.OrderItemGroup
import com.brarilio.driverapp.core.models.domain.PickItemData
import com.brarilio.driverapp.core.models.domain.PriceData
import com.brarilio.driverapp.core.models.domain.datamodel.ShopDeliverPickList
import com.brarilio.driverapp.core.models.enums.PickState
import com.brarilio.driverapp.core.models.enums.SubstitutionPreference
import com.brarilio.driverapp.ui.onDash.itemlist.ItemListRow
import com.brarilio.driverapp.util.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PickItemMapperTest {

    private val mapper = PickItemMapper(ResourceProvider(RuntimeEnvironment.getApplication()))

    private fun item(id: Long, category: String, state: PickState, groupId: String? = null) = PickItemData(
        id, "uuid-$id", "item $id", category, "", PriceData(100, "USD", "$1.00", 2), state, 0.0, 1.0, null,
        SubstitutionPreference.values().first(), groupId, null, emptyList(), false, false
    )

    private fun shape(rows: List<ItemListRow>) = rows.map {
        when (it) {
            is ItemListRow.CategoryHeader -> "${it.name}:${if (it.isExpanded) "open" else "done"}"
            is ItemListRow.ItemRow -> "${it.id}"
            is ItemListRow.LiteItemRow -> "lite ${it.id}"
        }
    }

    @Test
    fun `items are listed under their pick-list groups in sort order, else under their categories`() {
        val items = listOf(
            item(1, "Dairy", PickState.PICKED, "g2"),
            item(2, "Produce", PickState.NONE, "g1"),
            item(3, "Produce", PickState.REFUNDED, "g1")
        )
        val groups = listOf(OrderItemGroup("g2", "Fridge", 2), OrderItemGroup("g1", "Aisle 1", 1))

        // every item in a known group: groups by sort order; an unfinished group is open with its rows
        // after the header (items still to pick first), a finished one is closed and shows the done icon
        val byGroup = mapper.buildPickList(ShopDeliverPickList(groups, items))
        assertEquals(listOf("Aisle 1:open", "2", "3", "Fridge:done"), shape(byGroup))
        assertTrue((byGroup[3] as ItemListRow.CategoryHeader).doShowCompletedStatusIcon)
        val refunded = byGroup[2] as ItemListRow.ItemRow
        assertEquals(R.string.pick_item_state_refunded, refunded.labelUIModel.labelRes)
        assertTrue(refunded.doShowItemDisabledState)
        assertFalse(refunded.picked)

        // one item outside the known groups: the list falls back to the categories
        val byCategory = mapper.buildPickList(ShopDeliverPickList(groups, items + item(4, "Dairy", PickState.NONE, "other")))
        assertEquals(listOf("Dairy:open", "4", "1", "Produce:open", "2", "3"), shape(byCategory))

        // opening a finished group puts its rows back after it; closing takes them out again
        val opened = mapper.setCategoryExpanded(byGroup, "Fridge", true)
        assertEquals(listOf("Aisle 1:open", "2", "3", "Fridge:open", "1"), shape(opened))
        assertTrue((opened[4] as ItemListRow.ItemRow).picked)
        assertEquals(listOf("Aisle 1:open", "2", "3", "Fridge:done"), shape(mapper.setCategoryExpanded(opened, "Fridge", false)))
    }

    @Test
    fun `the requested amount is struck through even when the picked amount contains it`() {
        // 12 picked of 2 requested: "2x" also occurs inside "12x", which comes first
        val text = mapper.formatQuantity(2.0, 12.0) as Spanned
        val strike = text.getSpans(0, text.length, StrikethroughSpan::class.java).single()
        assertEquals(text.length - 2, text.getSpanStart(strike))
        assertEquals("2x", text.substring(text.getSpanStart(strike), text.getSpanEnd(strike)))
    }
}
