package app.blur.render;

import android.renderscript.Allocation;

import dev.chrisbanes.haze.RenderScriptContext;

public final class RenderScriptBufferListener implements Allocation.OnBufferAvailableListener {

    public final RenderScriptContext context;

    public RenderScriptBufferListener(RenderScriptContext context) {
        this.context = context;
    }

    @Override
    public void onBufferAvailable(Allocation allocation) {
        // The context's destroyed flag and channel are private and it receives the buffer with
        // its own listener, so nothing is done here.
    }
}
