/*
 * Encrypts a string with DES under a key derived from another string and returns Base64 without
 * line breaks; any failure surfaces as IllegalStateException.
 */
package brasaria.tools.android.secret;

import android.util.Base64;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DK_CreateSecret {
	/**
	 * DES (ECB, PKCS5 padding) of data's UTF-8 bytes with the first 8 bytes of key, as Base64 text.
	 */
	public static String EncryptByDESFromStringKey(String data, String key) {
		try {
			// The key is cut or zero-padded to exactly 8 bytes: "abcdefghij" uses "abcdefgh", and
			// "abc" is followed by five zero bytes.
			byte[] keyBytes = Arrays.copyOf(key.getBytes("UTF-8"), 8);
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "DES"));
			// NO_WRAP omits line breaks, so even long inputs give a single line of text.
			return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
		} catch (Exception e) {
			throw new IllegalStateException("DES encryption failed", e);
		}
	}
}
