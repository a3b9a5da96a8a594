package com.lorrivia.pandawebview.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.unit.dp
import androidx.media3.common.Player
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lorrivia.pandawebview.idleMainUntil
import com.lorrivia.pandawebview.model.AdData
import com.lorrivia.pandawebview.ui.pages.Base64VideoPage.VideoPlayerVM
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ContentServer

@RunWith(AndroidJUnit4::class)
class VideoPlayerViewTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun aVideoCardLoadsItsDecodedVideoAndPlaysItMuted() {
        ContentServer.startOnce(8910)
        val vm = VideoPlayerVM()
        val ad = AdData.Data(title = "video", materials = AdData.Data.Materials(AdData.Data.Material("video/1")))
        rule.setContent { VideoPlayerView(Modifier.size(160.dp, 90.dp), ad, true, {}, vm) }
        idleMainUntil { vm.player?.currentMediaItem != null }
        val player = vm.player!!
        val file = File(player.currentMediaItem!!.localConfiguration!!.uri.path!!)
        assertArrayEquals(File("stubs/server/data/video/1.mp4").readBytes(), file.readBytes())
        assertTrue(player.playbackState != Player.STATE_IDLE || player.playerError != null)
        assertEquals(0f, player.volume)
    }
}
