/*
 * Inflates the fragment's layout through data binding in onCreateView and returns the binding's
 * root as the fragment view.
 */
package me.dradalin.framework.ui.databinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import me.dradalin.framework.ui.ArchFragment

abstract class BindingFragment<T : ViewDataBinding> : ArchFragment() {
    private lateinit var binding: T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no layout id, null is returned, so the fragment has no view.
        return if (contentLayoutId != 0) {
            // Not attached here, because the fragment's container adds the returned view itself.
            binding = DataBindingUtil.inflate<T>(inflater, contentLayoutId, container, false)
            binding.root
        } else {
            null
        }
    }

}
