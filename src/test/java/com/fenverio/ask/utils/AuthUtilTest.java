/*
 * Unit tests for AuthUtil covering the header format, a signature recomputed from the header's own
 * nonce, fixed signature values, and a nonce that encodes the call time.
 */
package com.fenverio.ask.utils;

import static org.junit.Assert.*;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

public class AuthUtilTest {

	@Test
	public void generateAuth() {
		// The nonce changes per call, so it and the signature are captured rather than compared
		// literally.
		Matcher m = Pattern.compile("app_key=\"K\", nonce=\"(.+)\", signature=\"(.+)\"").matcher(AuthUtil.generateAuth("K", "S", "GET", "/u"));
		assertTrue(m.matches());
		// Recomputing with the captured nonce and a null second argument must give the header's
		// signature.
		assertEquals(AuthUtil.getSignature("K", null, "S", "GET", m.group(1), "/u"), m.group(2));
	}

	@Test
	public void getSignature() {
		assertEquals("1a67c5222c63fd2e6858dfd45aeee553f4dce91d", AuthUtil.getSignature("K", "r", "S", "GET", "N", "/u"));
		assertEquals("1b450ce380d56121898cee6174980d0a5f2d22f8", AuthUtil.getSignature("K", null, "S", "GET", "N", "/u"));
	}

	@Test
	public void getNonce() throws Exception {
		long before = System.currentTimeMillis();
		String nonce = AuthUtil.getNonce();
		long after = System.currentTimeMillis();
		assertTrue(nonce.startsWith("__"));
		// After the "__" prefix, the hex decodes to decimal millisecond digits bracketed by the
		// two clock readings.
		long time = Long.parseLong(new String(org.apache.commons.codec.binary.Hex.decodeHex(nonce.substring(2).toCharArray())));
		assertTrue(before <= time && time <= after);
	}
}
