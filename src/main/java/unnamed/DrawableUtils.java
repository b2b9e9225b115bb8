package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.emailonline.officemail.amoemail.R;

/** Dialog builders of the main screen, and the image helpers of the sender-logo cache. */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /** Asks whether to leave the app; Exit hands over to the host, Cancel only closes the dialog. */
    public static Dialog createExitDialog(Activity activity, DialogInterface.OnClickListener host) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.exit_dialog_title)
                .setMessage(R.string.exit_dialog_message)
                .setPositiveButton(R.string.exit_dialog_exit, host)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /** The drawable tinted with color, sized sizeDp square, for a TextView's compound slot. */
    public static Drawable tintedIcon(View view, int drawableRes, int color, float sizeDp) {
        Drawable drawable = view.getContext().getDrawable(drawableRes).mutate();
        drawable.setTint(color);
        int size = (int) (sizeDp * view.getResources().getDisplayMetrics().density);
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }

    /** Asks to keep what the user wrote: Save runs positive, Discard runs negative. */
    public static Dialog showConfirmDialog(Activity activity, int title, int message, DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.str_save, positive)
                .setNegativeButton(R.string.str_discard, negative)
                .show();
    }

    /** The eight bytes every PNG file starts with. */
    public static final byte[] PNG_SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};

    /** The size of the image held in bytes, read from its header without decoding it; null when it is none. */
    public static ImageInfo readImageInfo(byte[] bytes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        return options.outWidth > 0 && options.outHeight > 0 ? new ImageInfo(options.outWidth, options.outHeight) : null;
    }

    /** A new bitmap: src box-blurred passes times over radius pixels, its alpha scaled by alpha. */
    public static Bitmap blur(Bitmap src, int radius, float alpha, int passes) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        int[] pass = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < passes && radius > 0; i++) {
            boxBlur(pixels, pass, width, height, radius, 1, 0);
            boxBlur(pass, pixels, width, height, radius, 0, 1);
        }
        for (int i = 0; i < pixels.length; i++) {
            int a = Math.min(255, Math.round((pixels[i] >>> 24) * alpha));
            pixels[i] = (a << 24) | (pixels[i] & 0xFFFFFF);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /** Each pixel of out is the mean of the pixels of in within radius along (dx, dy). */
    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, int dx, int dy) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = -radius; k <= radius; k++) {
                    int px = x + k * dx;
                    int py = y + k * dy;
                    if (px < 0 || py < 0 || px >= width || py >= height) {
                        continue;
                    }
                    int c = in[py * width + px];
                    a += c >>> 24;
                    r += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                    n++;
                }
                out[y * width + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
