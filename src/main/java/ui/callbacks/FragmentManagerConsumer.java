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
    public final void accept(Object obj) {
        // The mode fixes the argument type: 0 Configuration, 1 Integer, 2
        // MultiWindowModeChangedInfo, any other PictureInPictureModeChangedInfo. A mismatch throws
        // ClassCastException. Each branch acts only when G() holds.
        switch (mode){
            case 0:
                Configuration config = (Configuration) obj;
                FragmentManager fm = fragmentManager;
                if (fm.G()) {
                    fm.h(false);
                }
                break;
            case 1:
                Integer i = (Integer) obj;
                FragmentManager fm1 = fragmentManager;
                // Only the value 80 triggers the call. A null Integer throws NullPointerException
                // here only when G() is true.
                if (fm1.G() && i == 80) {
                    fm1.l(false);
                }
                break;
            case 2:
                MultiWindowModeChangedInfo info = (MultiWindowModeChangedInfo) obj;
                FragmentManager fm2 = fragmentManager;
                if (fm2.G()) {
                    boolean inMultiWindowMode = info.a;
                    fm2.m(false);
                }
                break;
            default:
                PictureInPictureModeChangedInfo info2 = (PictureInPictureModeChangedInfo) obj;
                FragmentManager fm3 = fragmentManager;
                if (fm3.G()) {
                    boolean inPictureInPictureMode = info2.a;
                    fm3.r(false);
                }
                break;
        }
    }
}
