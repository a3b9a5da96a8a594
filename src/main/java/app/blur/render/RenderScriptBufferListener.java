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
        // While h is set, the buffer is neither received nor signalled.
        if (!context.h) {
            // Latches the newest buffer before the channel is notified, so the consumer reads the
            // fresh frame.
            allocation.ioReceive();
            kotlinx.coroutines.channels.ChannelsKt.a(context.g);
        }
    }
}
