/*
 * Static helpers that set an ImageDecoder's allocator or memory-size policy, check that an object
 * is an `ImageDecoder.Source`, and mark a key-generation spec as StrongBox-backed.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.security.keystore.KeyGenParameterSpec;

public abstract class ImageDecoderHelper {
	// Throws ClassCastException when the object is not an ImageDecoder.Source.
	public static void checkSource(Object obj) {
		ImageDecoder.Source source = (ImageDecoder.Source) obj;
	}

	public static void useHardwareAllocator(ImageDecoder imageDecoder) {
		imageDecoder.setAllocator(3);
	}

	public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
		imageDecoder.setAllocator(1);
	}

	public static void useLowRamMemoryPolicy(ImageDecoder imageDecoder) {
		imageDecoder.setMemorySizePolicy(0);
	}

	public static KeyGenParameterSpec.Builder withStrongBox(KeyGenParameterSpec.Builder builder) {
		// Returns the same builder, so the call can be chained.
		return builder.setIsStrongBoxBacked(true);
	}
}
