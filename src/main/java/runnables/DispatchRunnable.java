package runnables;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.R;

/**
 * Kind 5 shows a bitmap from the player's image output, as PlayerView does: the bitmap goes into
 * the image view and, unless the player has a video track selected, the image is shown and the
 * shutter closed. PlayerView's own steps are private, so this goes through its views and player,
 * without its aspect-ratio fit of the image.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final PlayerView playerView;
    public final Bitmap bitmap;

    public DispatchRunnable(int kind, PlayerView playerView, Bitmap bitmap) {
        this.kind = kind;
        this.playerView = playerView;
        this.bitmap = bitmap;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ImageView imageView = playerView.findViewById(R.id.exo_image);
        imageView.setImageDrawable(new BitmapDrawable(playerView.getResources(), bitmap));
        Player player = playerView.getPlayer();
        if (player == null || !player.isCommandAvailable(Player.COMMAND_GET_TRACKS)
                || !player.getCurrentTracks().isTypeSelected(C.TRACK_TYPE_VIDEO)) {
            imageView.setVisibility(View.VISIBLE);
            playerView.findViewById(R.id.exo_shutter).setVisibility(View.VISIBLE);
        }
    }
}
