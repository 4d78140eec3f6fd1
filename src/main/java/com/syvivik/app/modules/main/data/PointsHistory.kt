/*
 * One history entry; points and time are mutable, while content is read-only.
 */
package com.syvivik.app.modules.main.data

class PointsHistory (
    val content: String?="",
    var points: String?="",
    var time: String?=""
)
