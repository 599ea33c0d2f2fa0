/*
 * Builds a digest-style authorization value: a time-based nonce and a nested SHA-1 signature over
 * key, realm, secret, method and URI are joined into a quoted app_key/nonce/signature string.
 */
package com.fenverio.ask.utils;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang.StringUtils;

public class AuthUtil {
	
	public static final String generateAuth(String appKey, String appSecret, String method, String uri) {
		String nonce = getNonce();
		// A null realm lets getSignature apply its default; the nonce is generated once because
		// the header must carry the same nonce that was signed.
		String signature = getSignature(appKey, null, appSecret, method, nonce, uri);
		return new StringBuilder("app_key=\"").append(appKey).append("\", nonce=\"").append(nonce).append("\", signature=\"").append(signature).append("\"").toString();
	}
	
	// Digest-style signature: sha1(sha1(key:realm:secret):nonce:sha1(method:uri))
	public static final String getSignature(String appKey, String realm, String appSecret, String method, String nonce, String uri) {
		if(realm == null) realm = "xiaoi.com";
		String HA1 = DigestUtils.shaHex(StringUtils.join(new String[] { appKey, realm, appSecret }, ":"));
		String HA2 = DigestUtils.shaHex(StringUtils.join(new String[] { method, uri }, ":"));
		return DigestUtils.shaHex(StringUtils.join(new String[] { HA1, nonce, HA2 }, ":"));
	}
	
	// "__" followed by the hex-encoded current time in milliseconds
	public static final String getNonce() {
		// Hex-encodes the decimal digit characters, not the numeric value, so a time of 123 ms
		// gives "__313233".
		return new StringBuilder("__").append(new String(Hex.encodeHex(new StringBuilder().append(System.currentTimeMillis()).toString().getBytes()))).toString();
	}
	
}
