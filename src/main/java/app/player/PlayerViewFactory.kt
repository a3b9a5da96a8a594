package app.player

import android.content.Context

import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

import com.lorrivia.pandawebview.ui.pages.Base64VideoPage.VideoPlayerVM

internal class PlayerViewFactory(
	private val viewModel: VideoPlayerVM,
	private val mode: Int,
) : (Context) -> PlayerView {
	override fun invoke(context: Context): PlayerView {
		// Both modes hide the controller and attach the view model's player. Only mode 0 sets
		// resize mode fixed width.
		return when (mode) {
			0 -> {
				val playerView = PlayerView(context)
				playerView.setUseController(false)
				playerView.setPlayer(viewModel.player)
				playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH)
				playerView
			}
			else -> {
				val playerView = PlayerView(context)
				playerView.setUseController(false)
				playerView.setPlayer(viewModel.player)
				playerView
			}
		}
	}
}
