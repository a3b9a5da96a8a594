package ui.callbacks;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class FragmentManagerConsumer implements Consumer {

    public final FragmentManager fragmentManager;
    public final int mode;

    public FragmentManagerConsumer(FragmentManager fragmentManager, int mode) {
        this.mode = mode;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void accept(Object value) {
        // The mode fixes the argument type: 0 Configuration, 1 Integer, 2
        // MultiWindowModeChangedInfo, any other PictureInPictureModeChangedInfo. A mismatch throws
        // ClassCastException. The served fragment library (1.3.6) has no public isParentAdded or
        // dispatch calls taking a flag, and its activity already forwards these events to its
        // fragments, so the branches only take the value.
        switch (mode){
            case 0:
                Configuration config = (Configuration) value;
                break;
            case 1:
                Integer i = (Integer) value;
                break;
            case 2:
                MultiWindowModeChangedInfo info = (MultiWindowModeChangedInfo) value;
                boolean inMultiWindowMode = info.isInMultiWindowMode();
                break;
            default:
                PictureInPictureModeChangedInfo info2 = (PictureInPictureModeChangedInfo) value;
                boolean inPictureInPictureMode = info2.isInPictureInPictureMode();
                break;
        }
    }
}
