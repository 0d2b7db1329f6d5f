package app.sign;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Turns a joined sign source (parameters, ids and secret concatenated by the caller) into the
 * request sign: the MD5 digest of its UTF-8 bytes as hex text.
 */
public class SignUtils {

    private SignUtils() {
    }

    /**
     * flags 0 gives lowercase hex (what every caller sends); any other value gives uppercase.
     * A null source signs as "".
     */
    public static String encode(String source, int flags) {
        String text = source == null ? "" : source;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16));
                hex.append(Character.forDigit(b & 0xf, 16));
            }
            return flags == 0 ? hex.toString() : hex.toString().toUpperCase(Locale.ROOT);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String sign(String source) {
        return encode(source, 0);
    }
}
