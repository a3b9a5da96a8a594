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
                // The control view's fullscreen flag is private, so its inverse cannot be passed to
                // updateIsFullscreen; the view's own fullscreen button listener flips it.
                break;
            default:
                // The call stands for the picker's private getDateSelector; getSelection runs it.
                ((MaterialDatePicker) this.target).getSelection();
                throw null;
        }
    }
}
