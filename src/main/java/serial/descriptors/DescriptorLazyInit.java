package serial.descriptors;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.Platform_commonKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * One lazy initializer shared by three descriptor values. kind picks which one is built, and any
 * kind other than 0 or 1 takes the default branch.
 */
public final class DescriptorLazyInit implements Function0 {

    public final int kind;
    public final PluginGeneratedSerialDescriptor descriptor;

    public DescriptorLazyInit(PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor, int i) {
        this.kind = i;
        this.descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                GeneratedSerializer generatedSerializer = this.descriptor.b;
                return generatedSerializer != null ? generatedSerializer.c() : PluginHelperInterfacesKt.a;
            case 1:
                // An empty list is passed only when descriptor.b is set; otherwise null is passed.
                return Platform_commonKt.b(this.descriptor.b != null ? new ArrayList(0) : null);
            default:
                // Reading descriptor.j forces that Lazy, and its value must be a SerialDescriptor
                // array.
                return PluginGeneratedSerialDescriptorKt.a(this.descriptor, (SerialDescriptor[]) ((Lazy) this.descriptor.j).getValue());
        }
    }
}
