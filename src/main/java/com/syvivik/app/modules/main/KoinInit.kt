package com.syvivik.app.modules.main

import android.app.Application

import ezy.arch.initiator.b_2

/**
 * Receives the Application instance through the init override.
 */
class KoinInit : b_2 {
    override fun init(app: Application) {

    }
}
