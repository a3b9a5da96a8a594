package com.lorrivia.pandawebview.model

/**
 * One class for the content API's envelope and its payload node. An ad slot answers
 * `{code, msg, content, data: {list: [...]}}`: [content] holds the slot's items as a JSON string
 * (read by the free-software page), [data] the payload node whose [list] holds the same items.
 */
data class AdData(
    val code: Int = 0,
    val msg: String? = null,
    val content: String? = null,
    val data: AdData? = null,
    val list: List<Data> = emptyList(),
) {
    /** One ad: what a section shows, where a tap leads, and its optional video material. */
    data class Data(
        val id: String? = null,
        val title: String? = null,
        val description: String? = null,
        val image: String? = null,
        val link: String? = null,
        val materials: Materials? = null,
    ) {
        data class Materials(val primary: Material? = null)
        data class Material(val url: String? = null)
    }
}
