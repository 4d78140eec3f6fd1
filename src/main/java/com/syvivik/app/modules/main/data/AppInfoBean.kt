/*
 * Holds the app name, package name, platform and version, all required non-null strings with no
 * defaults.
 */
package com.syvivik.app.modules.main.data

class AppInfoBean(val app_name: String,
                  val package_name: String,
                  val platform: String,
                  val app_version: String)
