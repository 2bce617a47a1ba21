/*
 * Checks CommonRecyclerAdapter through a minimal subclass that binds each string into the support
 * empty-row binding. The extra "no data" row is counted only while the list is empty and the empty
 * view is on. The adapter reads the same list it was given, so adding to that list changes
 * itemCount with no call to the adapter.
 */
package com.fenlazo.support.adapter

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fenlazo.support.databinding.SupportItemDataEmptyBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A list adapter shows its rows, or one "no data" row when it has none and the empty view is on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonRecyclerAdapterTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Reuses the empty-row layout as the ordinary row layout, so a single binding type serves both
     * kinds of row.
     */
    private class TextAdapter(context: android.content.Context, data: ArrayList<String>, showEmpty: Boolean) :
            CommonRecyclerAdapter<SupportItemDataEmptyBinding, String>(context, data, showEmpty) {
        override fun getViewBinding(parent: ViewGroup) =
                SupportItemDataEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        override fun convert(viewBinding: SupportItemDataEmptyBinding, data: String) {
            viewBinding.supportTvEmptyMsg.text = data
        }
    }

    @Test
    fun anEmptyListShowsOneNoDataRowUntilRowsArrive() {
        val data = ArrayList<String>()
        val adapter = TextAdapter(context, data, true)
        assertEquals(1, adapter.itemCount)
        assertEquals(BaseRecyclerAdapter.VIEW_TYPE_EMPTY, adapter.getItemViewType(0))

        // Adding rows to the shared list removes the empty row at once: two rows give an itemCount
        // of 2, not 3.
        data += listOf("a", "b")
        assertEquals(2, adapter.itemCount)
        // Ordinary rows report view type 0, distinct from VIEW_TYPE_EMPTY.
        assertEquals(0, adapter.getItemViewType(1))

        val parent = FrameLayout(context)
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1))
        adapter.onBindViewHolder(holder, 1)
        assertEquals("b", (holder as CommonRecyclerAdapter.CommonViewHolder<*>).viewBinding.let { (it as SupportItemDataEmptyBinding).supportTvEmptyMsg.text.toString() })
    }

    @Test
    fun withoutTheEmptyViewAnEmptyListHasNoRows() {
        val adapter = TextAdapter(context, ArrayList(), false)
        assertEquals(0, adapter.itemCount)
        // Turning the empty view on later makes the same empty list count one row.
        adapter.setShowEmptyView(true)
        assertEquals(1, adapter.itemCount)
    }
}
