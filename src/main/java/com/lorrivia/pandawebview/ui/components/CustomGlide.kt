/*
 * Wraps an Android ImageView in Compose and lets Glide fill it from a url, with a Compose
 * placeholder drawn under it.
 */
package com.lorrivia.pandawebview.ui.components

import android.widget.ImageView
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.viewinterop.AndroidView
import app.blur.render.MultiCaseInvoker
import com.bumptech.glide.Glide

/** The picture at [url], loaded by Glide; [loading] shows beneath it until it arrives. */
@Composable
fun CustomGlide(
    modifier: Modifier,
    url: String,
    loading: @Composable () -> Unit,
    contentScale: ContentScale
) {
    Box(modifier = modifier) {
        // Drawn first, so it lies beneath the ImageView and shows wherever the image has not
        // covered it yet.
        loading()
        // factory builds the ImageView once; update runs after creation and again on
        // recomposition, loading the current url into that same view.
        AndroidView(
            factory = { MultiCaseInvoker(17, contentScale).invoke(it) as ImageView },
            modifier = Modifier.matchParentSize(),
            update = { Glide.with(it).load(url).into(it) }
        )
    }
}
