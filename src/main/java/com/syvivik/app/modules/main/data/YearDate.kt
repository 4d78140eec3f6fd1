/*
 * Year label with a mutable selected flag that defaults to false and may be null.
 */
package com.syvivik.app.modules.main.data

class YearDate (
 val year : String ?="",
 var isSelected: Boolean?=false
 )
