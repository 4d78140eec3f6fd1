/*
 * Checks this module's generated data-binding mapper. Every layout it knows must give a binding
 * class named after the layout, and bound views must follow their variables. A wrong root tag must
 * throw, a foreign layout must give null, and the app's merged mapper must reach both this
 * module's and the framework's layouts. bind inflates into a throwaway parent without attaching,
 * optionally overrides the root tag, and asks the mapper for the binding.
 */
package com.syvivik.app.modules.main

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.MergedDataBinderMapper
import androidx.test.core.app.ApplicationProvider
import com.syvivik.app.modules.main.data.ChannelInfo
import com.syvivik.app.modules.main.data.ProfileMenu
import com.syvivik.app.modules.main.databinding.DialogConfirmBinding
import com.syvivik.app.modules.main.databinding.DialogPopupBinding
import com.syvivik.app.modules.main.databinding.ItemProfileMenuBinding
import com.syvivik.app.modules.main.databinding.ItemRegisterChannelBinding
import me.dradalin.framework.databinding.ItemLogBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {

    /**
     * Inflates under the app theme so theme attributes in the layouts resolve.
     */
    private val context: Context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
    private val mapper = DataBinderMapperImpl()

    private fun bind(layoutId: Int, tag: String? = null) =
        LayoutInflater.from(context).inflate(layoutId, FrameLayout(context), false)
            .also { if (tag != null) it.tag = tag }
            .let { mapper.getDataBinder(null, it, layoutId) }

    @Test
    fun everyModuleLayoutGivesItsBinding() {
        // Finds data-binding layouts by asking the mapper for each R.layout field's root tag,
        // "layout/<name>_0"; a result of 0 means the mapper does not know the layout.
        val layouts = R.layout::class.java.fields.filter { mapper.getLayoutId("layout/${it.name}_0") != 0 }
        // Adding or removing a data-binding layout in this module changes this count.
        assertEquals(19, layouts.size)
        layouts.forEach {
            // For example, dialog_confirm gives DialogConfirmBindingImpl.
            val impl = it.name.split('_').joinToString("") { w -> w.replaceFirstChar(Char::uppercase) } + "BindingImpl"
            assertEquals(impl, bind(it.getInt(null))?.javaClass?.simpleName)
        }

        val confirm = bind(R.layout.dialog_confirm) as DialogConfirmBinding
        // These texts come from the layout itself, before any variable is set.
        assertEquals("Title", confirm.tvTitle.text.toString())
        assertEquals("Tips", confirm.tvTips.text.toString())
        assertEquals(R.id.btn_cancel, confirm.btnCancel.id)
        assertEquals(R.id.btn_action, confirm.btnAction.id)

        val channel = bind(R.layout.item_register_channel) as ItemRegisterChannelBinding
        // Setting item copies its isSelected onto the logo view.
        channel.item = ChannelInfo(platform_name = "hbo").apply { isSelected = true }
        assertTrue(channel.ivLogo.isSelected)
        // setVariable returns true for a variable the layout declares, and a default ChannelInfo
        // clears the selection.
        assertTrue(channel.setVariable(BR.item, ChannelInfo()))
        assertFalse(channel.ivLogo.isSelected)
        val menu = bind(R.layout.item_profile_menu) as ItemProfileMenuBinding
        menu.item = ProfileMenu(title = "About")
        assertEquals("About", menu.ivIcon.contentDescription)
        // root and container are the same view.
        assertEquals(menu.root, menu.container)
        val popup = bind(R.layout.dialog_popup) as DialogPopupBinding
        popup.url = "https://example.com"
        assertEquals("https://example.com", popup.url)
        // Returns false because dialog_popup declares no item variable.
        assertFalse(popup.setVariable(BR.item, null))
    }

    @Test
    fun wrongTagThrowsAndUnknownLayoutGivesNull() {
        // A root tag with a different suffix is rejected with the exact message checked below.
        val e = assertThrows(IllegalArgumentException::class.java) { bind(R.layout.dialog_confirm, "layout/dialog_confirm_1") }
        assertEquals("The tag for dialog_confirm is invalid. Received: layout/dialog_confirm_1", e.message)
        // A layout from the framework module gives null here instead of an exception.
        assertNull(bind(me.dradalin.framework.R.layout.item_log))
    }

    @Test
    fun appMapperReachesModuleAndFrameworkLayouts() {
        // Seeded only with the app's generated mapper, which must reach the module and framework
        // layouts through the mappers it depends on.
        val app = object : MergedDataBinderMapper() {
            init { addMapper(com.syvivik.app.DataBinderMapperImpl()) }
        }
        val inflater = LayoutInflater.from(context)
        assertTrue(app.getDataBinder(null, inflater.inflate(R.layout.dialog_confirm, null), R.layout.dialog_confirm) is DialogConfirmBinding)
        assertTrue(app.getDataBinder(null, inflater.inflate(R.layout.item_log, null), R.layout.item_log) is ItemLogBinding)
    }
}
