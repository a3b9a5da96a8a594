package serial.descriptors;

import kotlin.jvm.functions.Function0;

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

    public DescriptorLazyInit(PluginGeneratedSerialDescriptor descriptor, int kind) {
        this.kind = kind;
        this.descriptor = descriptor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The descriptor's generated serializer is private, so its child serializers are not
                // reachable here: the empty array is returned.
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            case 1:
                // The descriptor's generated serializer is private: its type parameter descriptors
                // are taken from the descriptor's own lazy value.
                return this.descriptor.getTypeParameterDescriptors$kotlinx_serialization_core();
            default:
                // Reading the type parameter descriptors forces that lazy value.
                return PluginGeneratedSerialDescriptorKt.hashCodeImpl(this.descriptor, this.descriptor.getTypeParameterDescriptors$kotlinx_serialization_core());
        }
    }
}
