// Working replacement for ezy.arch.initiator's initializer interface (real name unknown, kept as b_2).
package ezy.arch.initiator

import android.app.Application

@Suppress("ClassName")
interface b_2 {
    fun init(app: Application)
}
