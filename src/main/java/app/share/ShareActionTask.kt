/*
 * Runs one of three link actions chosen by mode. Each action is built on the link prefix + suffix,
 * and each is followed by an analytics event sent through GAHelper.logEvent.
 */
package app.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

import com.lorrivia.pandawebview.tools.GAHelper
import com.lorrivia.pandawebview.tools.LinkFactory

internal class ShareActionTask(
	private val mode: Int,
	private val context: Context,
	private val prefix: String,
	private val suffix: String,
) : () -> Unit {
	override fun invoke() {
		when (mode) {
			0 -> {
				LinkFactory.openLink(context, prefix + suffix)
				GAHelper.logEvent("\u4fdd\u5b58\u6c38\u4e45\u9875", "\u5206\u4eab\u7a97", "\u524d\u5f80\u5b98\u65b9\u7ad9")
			}

			// Mode 1 copies the link to the clipboard as plain text and shows a short toast
			// instead of opening it.
			1 -> {
				val url = prefix + suffix
				val clipboard =
					context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
				clipboard.setPrimaryClip(ClipData.newPlainText("\u7db2\u5740", url))
				Toast.makeText(context, "\u590d\u5236\u6210\u529f", Toast.LENGTH_SHORT).show()
				GAHelper.logEvent("\u4fdd\u5b58\u6c38\u4e45\u9875", "\u5206\u4eab\u7a97", "\u590d\u5236\u94fe\u63a5")
			}

			else -> {
				// Any mode other than 0 or 1 opens the link as mode 0 does but logs a different
				// event.
				LinkFactory.openLink(context, prefix + suffix)
				GAHelper.logEvent("\u66f4\u65b0\u7248\u672c\u6d41\u7a0b", "\u66f4\u7248\u7a97", "\u524d\u5f80\u5b98\u7f51")
			}
		}
		return
	}
}
