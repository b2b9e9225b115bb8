/*
 * Turns data into two byte forms. buildPacket writes a binary packet: a header string, fixed
 * version bytes, a timestamp, then the sender key, nonce, ciphertext and signature, each preceded
 * by its length. toJsonBytes builds a JSON object from two caller strings, a number, the app info
 * pair and a callback result, then encodes it. Both rethrow failures unchecked, with the original
 * exception kept as the cause.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import org.json.JSONObject;

public final class PayloadEncoder {


    /**
     * Resolved at class load; Charset.forName throws for an unsupported name, which fails class
     * initialisation.
     */
    public static final Charset jsonCharset = Charset.forName(StringFog.decrypt("", ""));
    public static final Charset headerCharset = Charset.forName(StringFog.decrypt("", ""));

    public final Transport2 sender;
    public final SystemClock2 clock;
    public final NamePair appInfo;

    public PayloadEncoder(Transport2 sender, SystemClock2 clock, NamePair appInfo) {
        this.sender = sender;
        this.clock = clock;
        this.appInfo = appInfo;
    }

    public static byte[] buildPacket(
            long epochSeconds, byte[] senderPublicKey, byte[] nonce,
            byte[] cipherText, byte[] senderSignature
    ) {
        try {
            // fixed header bytes plus the length prefixes of the blocks
            int capacity = senderPublicKey.length + 20 + nonce.length + 2
                    + cipherText.length + 4 + senderSignature.length;

            // Presizing only avoids regrowth; the stream still grows if the estimate is short.
            ByteArrayOutputStream baos = new ByteArrayOutputStream(capacity);
            DataOutputStream out = new DataOutputStream(baos);

            // Header string, then a one-byte 1, a two-byte 1 and the 8-byte seconds, all
            // big-endian as DataOutputStream writes them.
            out.write(StringFog.decrypt("", "").getBytes(headerCharset));
            out.writeByte(1 << 0);
            out.writeShort(1 << 0);
            out.writeLong(epochSeconds);

            // Three fixed bytes, 2, 2 and 1, come before the key block.
            out.writeByte(2);
            out.writeByte(2);
            out.writeByte(1);
            // Length prefixes differ per block: one byte for the key and nonce, two for the
            // ciphertext, four for the signature.
            out.writeByte(senderPublicKey.length);
            out.write(senderPublicKey);

            out.writeByte(nonce.length);
            out.write(nonce);

            out.writeShort(cipherText.length);
            out.write(cipherText);

            out.writeInt(senderSignature.length);
            out.write(senderSignature);

            // Pushes anything buffered in the DataOutputStream into baos before toByteArray copies
            // it out.
            out.flush();

            return baos.toByteArray();
        } catch (IOException e) {
            // The IOException is kept as the cause.
            throw new RuntimeException(StringFog.decrypt("", ""), e);
        }
    }

    /**
     * Puts six keys in a fixed order: firstValue, appInfo.first, appInfo.second, secondValue,
     * numericValue, then cb.result(), read at call time.
     */
    public final byte[] toJsonBytes(String firstValue, String secondValue, long numericValue, RequestCallback2 cb) {
        NamePair info = appInfo;
        try {
            JSONObject o = new JSONObject();
            o.put(StringFog.decrypt("", ""), firstValue);
            o.put(StringFog.decrypt("", ""), info.first);

            o.put(StringFog.decrypt("", ""), info.second);

            o.put(StringFog.decrypt("", ""), secondValue);
            o.put(StringFog.decrypt("", ""), numericValue);
            o.put(StringFog.decrypt("", ""), cb.result());

            return o.toString().getBytes(jsonCharset);
        } catch (Exception e) {
            // Catches every Exception, including JSONException from put, and rethrows it
            // unchecked.
            throw new RuntimeException(StringFog.decrypt("", ""), e);
        }
    }

}
