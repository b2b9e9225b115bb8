package unnamed;

import android.widget.ImageView;

/** Puts a person's letter avatar on an image view. */
public final class AvatarBinder {
    private AvatarBinder() {
    }

    /** The letter avatar of displayName, coloured by email; callback is told nothing here. */
    public static void bind(ImageView imageView, String displayName, String email, Object callback) {
        imageView.setImageDrawable(ImageLoader.prepare(displayName, email));
    }
}
