package me.dradalin.framework.extenstion

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

/**
 * 帮助 [Fragment] 提供 [ViewModel] 实例
 */
inline fun <reified T : ViewModel> Fragment.vm() = lazy {
    // Resolved on first access, so the fragment must be attached by then; repeated calls return
    // the instance held by this fragment's store.
    ViewModelProviders.of(this).get(T::class.java)
}

/**
 * 帮助 [FragmentActivity] 提供 [ViewModel] 实例
 */
inline fun <reified T : ViewModel> FragmentActivity.vm() = lazy {
    ViewModelProviders.of(this).get(T::class.java)
}
