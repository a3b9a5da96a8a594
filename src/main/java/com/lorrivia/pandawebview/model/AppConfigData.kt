package com.lorrivia.pandawebview.model

/** The app's part of the system config: the newest version and where to download it. */
data class AppConfigData(
    val versionCode: Int = 0,
    val versionName: String? = null,
    val officialSite: String? = null,
    val downloadPackageLinks: List<DownloadPackageLink> = emptyList(),
) {
    data class DownloadPackageLink(val name: String? = null, @JvmField val url: String = "")
}
