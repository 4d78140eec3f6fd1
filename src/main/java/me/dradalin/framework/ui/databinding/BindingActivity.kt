/*
 * Replaces layout-id content setting so the layout is inflated through data binding and its root
 * becomes the activity content.
 */
package me.dradalin.framework.ui.databinding

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import me.dradalin.framework.ui.ArchActivity

abstract class BindingActivity<T : ViewDataBinding> : ArchActivity(0) {
    private lateinit var binding: T

    override fun setContentView(layoutResId: Int) {
        binding = DataBindingUtil.inflate(layoutInflater, layoutResId, findViewById(android.R.id.content), false)
        // This calls the View overload, not the Int one above, so the override does not recurse.
        setContentView(binding.root)
    }
}
