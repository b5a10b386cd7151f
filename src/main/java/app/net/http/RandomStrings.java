/*
 * Builds a string of the given length by drawing each character independently, using SecureRandom,
 * from the 36 lowercase letters and digits; a length of 0 returns an empty string.
 */
package app.net.http;

import java.security.SecureRandom;
import java.util.Random;

public class RandomStrings {
    public static String randomAlphaNumeric(int length) {
        Random random = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        for (int count = 0; count < length; count++) {
            int ch = random.nextInt(ApiConstants.ALPHANUMERIC_CHARS.length());
            sb.append(ApiConstants.ALPHANUMERIC_CHARS.charAt(ch));
        }
        return sb.toString();
    }
}
