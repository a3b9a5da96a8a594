/*
 * Shows a modal bottom sheet with three round action buttons, and saves bitmaps to the gallery.
 * ShareBottomSheet reads the official site from the activity-scoped LandingVM's app config, or an
 * empty string when there is none. The first two buttons hand that site to ShareActionTask. The
 * third hands a Ref to the host view to ActionFunction. saveBitmapToGallery inserts a MediaStore
 * image row, writes a PNG into it, then shows a toast and calls back.
 */
package com.lorrivia.pandawebview.ui.bottomsheet

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.support.ActionFunction
import app.share.ShareActionTask
import com.lorrivia.pandawebview.R
import com.lorrivia.pandawebview.ui.pages.LandingPage.LandingVM

/** The share sheet: go to the official site, copy its link, or save the page to the gallery. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShareBottomSheet(onDismiss: () -> Unit) {
    val context = LocalContext.current
    // The page under the sheet, which "save to gallery" draws; taken here, outside the sheet's window.
    val view = LocalView.current
    // The Ref is remembered once, but its value is reassigned on every recomposition. The click
    // lambda therefore always reaches the current view.
    val viewRef = remember { Ref<View>() }.apply { value = view }
    // Passing the activity as owner returns the activity-scoped instance. A null config or site
    // becomes "", and that is what both share tasks receive.
    val site = viewModel<LandingVM>(context as ComponentActivity).appConfig.value?.officialSite.orEmpty()
    val icon = painterResource(R.drawable.icon_share)
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = Color.White) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(bottom = 32.dp),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // ShareActionTask is created with mode 0 or 1 on each recomposition and passed
            // directly as the click handler.
            ShareBottomSheetItem("前往官方站", colorResource(R.color.N800), colorResource(R.color.P500), icon, Color.White, ShareActionTask(0, context, site, ""))
            ShareBottomSheetItem("复制链接", colorResource(R.color.N800), colorResource(R.color.N800), icon, Color.White, ShareActionTask(1, context, site, ""))
            ShareBottomSheetItem("保存到相册", colorResource(R.color.N800), colorResource(R.color.N600), icon, Color.White) {
                ActionFunction(4, viewRef, context).invoke()
            }
        }
    }
}

@JvmName("ShareBottomSheetItem")
@Composable
fun ShareBottomSheetItem(
    label: String,
    labelColor: Color,
    backgroundColor: Color,
    icon: Painter,
    iconTint: Color,
    onClick: () -> Unit,
) {
    // The whole column, circle and label together, is the click target.
    Column(modifier = Modifier.clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            modifier = Modifier.size(52.dp).clip(CircleShape).background(backgroundColor),
            contentAlignment = Alignment.Center
        ) {
            Icon(painter = icon, contentDescription = null, tint = iconTint, modifier = Modifier.size(24.dp))
        }
        Text(label, color = labelColor, fontSize = 12.sp, modifier = Modifier.padding(top = 8.dp))
    }
}

/** Writes [bitmap] into the gallery as a PNG, then runs [onSaved]. */
fun saveBitmapToGallery(context: Context, bitmap: Bitmap, onSaved: () -> Unit) {
    val values = ContentValues().apply {
        // The millisecond timestamp keeps names apart between saves. Two saves within the same
        // millisecond would get the same name.
        put(MediaStore.Images.Media.DISPLAY_NAME, "panda_${System.currentTimeMillis()}.png")
        put(MediaStore.Images.Media.MIME_TYPE, "image/png")
    }
    // insert returns null when no row could be created. The function then returns without a toast
    // and without calling onSaved.
    val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
    // PNG is lossless, so the quality argument of 100 has no effect.
    context.contentResolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    Toast.makeText(context, "已保存到相册", Toast.LENGTH_SHORT).show()
    onSaved()
}
