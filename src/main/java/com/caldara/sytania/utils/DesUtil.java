/*
 * Encrypts and decrypts text with DES in ECB mode with PKCS5 padding: encrypt turns the UTF-8
 * bytes into unwrapped Base64, decrypt reverses both steps, and each call builds a fresh cipher
 * from the key.
 */
package com.caldara.sytania.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES with the given key (App.WUWEI for the stored password): encrypt gives Base64 text, decrypt
 * takes it back.
 */
public class DesUtil {

	private static final Charset UTF8 = Charset.forName("UTF-8");

	public static String encrypt(String data, String key) throws Exception {
		return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes(UTF8)), Base64.NO_WRAP);
	}

	public static String decrypt(String data, String key) throws Exception {
		return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(data, Base64.NO_WRAP)), UTF8);
	}

	private static Cipher cipher(int mode, String key) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		// DESKeySpec uses only the first 8 bytes of the key's UTF-8 form and throws when there are
		// fewer than 8.
		cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(UTF8))));
		return cipher;
	}
}
