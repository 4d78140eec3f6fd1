/*
 * Robolectric tests for the generated ItemLogBinding and DataBinderMapperImpl. Binding a Log fills
 * the title, the description and the text of a ThreeTextView, with HTML tags stripped and a null
 * text shown as empty. The mapper is checked for its root-tag validation and for its layout
 * lookup.
 */
package me.dradalin.framework.databinding

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import ezy.ui.widget.ThreeTextView
import me.dradalin.framework.BR
import me.dradalin.framework.DataBinderMapperImpl
import me.dradalin.framework.R
import me.dradalin.framework.data.Log
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemLogBindingTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val inflater = LayoutInflater.from(context)

    @Test
    fun boundLogShowsTitleTimeAndValue() {
        val binding = DataBindingUtil.inflate<ItemLogBinding>(inflater, R.layout.item_log, null, false)
        val view = binding.root as ThreeTextView

        // Log takes an id, an HTML title, HTML text and a time. setVariable returns true because
        // BR.log is a variable of this layout.
        assertTrue(binding.setVariable(BR.log, Log(1, "Sign <b>in</b>", "<i>ok</i>", "12:30")))
        binding.executePendingBindings()
        assertEquals("Sign in", view.title.toString())
        assertEquals("12:30", view.desc)
        assertEquals("ok", view.text.toString())

        (binding as ItemLogBindingImpl).setLog(Log(2, "Logout", null, "13:00"))
        assertEquals("Logout", view.title.toString())
        assertEquals("13:00", view.desc)
        assertEquals("", view.text.toString())
        // bind on a root that is already bound returns the existing binding, not a new one.
        assertEquals(binding, DataBindingUtil.bind<ItemLogBinding>(view))
    }

    @Test
    fun mapperChecksTheRootTagAndKnowsOnlyItsLayouts() {
        val mapper = DataBinderMapperImpl()
        val root = inflater.inflate(R.layout.item_log, FrameLayout(context), false)
        // The "_1" suffix does not match the tag this layout is generated with, so the mapper
        // rejects the root.
        root.tag = "layout/item_log_1"

        val e = assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, root, R.layout.item_log) }
        assertEquals("The tag for item_log is invalid. Received: layout/item_log_1", e.message)
        // A layout the mapper does not know gives null, not an exception.
        assertNull(mapper.getDataBinder(null, root, android.R.layout.simple_list_item_1))
        assertEquals(R.layout.dialog_loading, mapper.getLayoutId("layout/dialog_loading_0"))
    }
}
