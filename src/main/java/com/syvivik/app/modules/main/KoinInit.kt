/*
 * An Initializer whose init hook receives the Application and does nothing with it.
 */
package com.syvivik.app.modules.main

import android.app.Application

import ezy.arch.initiator.Initializer

class KoinInit : Initializer {
    override fun init(app: Application) {

    }
}
