/*
 * Holds a version-check result and download URL, plus when and on which network the upgrade dialog
 * was last shown.
 */
package com.ycbjie.ycupdatelib.config

data class AppUpgradeInfo(
        var checkVersionRst: CheckVersionRst? = null,
        var downLoadUrl: String? = null
) {
    var lastShowDialogDate = 0L
    var lastShowNetWork: String = ""
}
