package unnamed;

import android.widget.ImageView;

/** Puts a person's letter avatar on an image view. */
public final class AvatarBinder {
    private AvatarBinder() {
    }

    /** The letter avatar of displayName, coloured by email; a Runnable callback runs once it is on. */
    public static void bind(ImageView imageView, String displayName, String email, Object callback) {
        imageView.setImageDrawable(ImageLoader.prepare(displayName, email));
        if (callback instanceof Runnable) {
            ((Runnable) callback).run();
        }
    }
}
