// Working replacement for ezy.arch.initiator's initializer interface.
package ezy.arch.initiator

import android.app.Application

interface Initializer {
    fun init(app: Application)
}
