/*
 * Sets the allocator and memory policy on an ImageDecoder, and casts a value to
 * ImageDecoder.Source.
 */
package image.decoder;

import android.graphics.ImageDecoder;

public abstract class ImageDecoderHelper {

    public static void setHardwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }


    public static void castToImageSource(Object value) {
        // Throws ClassCastException unless the value is a Source or null; the cast result is not
        // used.
        ImageDecoder.Source source = (ImageDecoder.Source) value;
    }


    public static void setSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }


    public static void setLowRamMemoryPolicy(ImageDecoder decoder) {
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

}
