/*
 * Pairs a nullable total, defaulting to zero, with a nullable list of PointsHistory that has no
 * default and can be replaced later.
 */
package com.syvivik.app.modules.main.data

class HistoryRecord(
    val total: Int? = 0,
    var list:List< PointsHistory>?
)
