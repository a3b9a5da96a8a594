package ui.listeners;

import android.view.View;

import androidx.media3.ui.PlayerControlView;

import com.google.android.material.datepicker.MaterialDatePicker;

/**
 * kind 0 expects a PlayerControlView as target, and any other kind expects a MaterialDatePicker.
 */
public final class ClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PlayerControlView playerControlView = (PlayerControlView) this.target;
                // Passes the inverse of D0, so each click flips it.
                playerControlView.o(!playerControlView.D0);
                break;
            default:
                ((MaterialDatePicker) this.target).K();
                throw null;
        }
    }
}
