package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/** The sender's logo that a new-mail notification shows, from the sender-logo cache. */
@RunWith(RobolectricTestRunner.class)
public class SenderLogoCacheTest {

    @Test
    public void notificationGetsTheSendersLogoOnceLoadedInBackground() throws Exception {
        SenderLogoCache.INSTANCE.cacheBytes("example.com", png(64));
        index("mail.example.com", "example.com");

        // On the main thread only a load starts; the letter is drawn this time.
        assertNull(SenderLogoLookup.cachedLogo("ann@Mail.Example.com"));
        long deadline = System.currentTimeMillis() + 5000;
        while (SenderLogoCache.INSTANCE.getMemoryCache().get("mail.example.com") == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }

        Bitmap logo = SenderLogoLookup.cachedLogo("ann@mail.example.com");
        assertNotNull(logo);
        assertEquals(64, logo.getWidth());
    }

    @Test
    public void logosTooSmallOrNotPngAreNotShown() throws Exception {
        SenderLogoCache.INSTANCE.cacheBytes("tiny.org", png(16));
        index("tiny.org", "tiny.org");
        File notPng = SenderLogoCache.INSTANCE.getDiskCache().fileForDomain("fake.org");
        write(notPng, "GIF89a not a png".getBytes(StandardCharsets.US_ASCII));
        index("fake.org", "fake.org");

        // Off the main thread the disk copy is read at once.
        Bitmap[] found = new Bitmap[2];
        Thread reader = new Thread(() -> {
            found[0] = SenderLogoLookup.cachedLogo("bob@tiny.org");
            found[1] = SenderLogoLookup.cachedLogo("eve@fake.org");
        });
        reader.start();
        reader.join();

        assertNull(found[0]);
        assertNull(found[1]);
        assertFalse(notPng.exists());
        assertNull(SenderLogoLookup.cachedLogo("nobody"));
    }

    private static byte[] png(int side) {
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The host index entry: the host's mails take the logo of this domain. */
    private static void index(String host, String domain) throws Exception {
        write(new File(SenderLogoCache.INSTANCE.getDiskCache().hostsDir, KeyHashing.hash(host)), domain.getBytes(StandardCharsets.UTF_8));
    }

    private static void write(File file, byte[] bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }
}
