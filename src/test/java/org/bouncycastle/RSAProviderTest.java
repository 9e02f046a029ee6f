package org.bouncycastle;

import static org.junit.Assert.*;

import java.security.*;

import org.junit.Test;

public class RSAProviderTest {
	@Test
	public void register() throws Exception {
		BouncyCastle.register();
		assertTrue(Security.getProviders()[0] instanceof RSAProvider);
		assertNotNull(Security.getProvider("BC"));
		assertTrue(KeyPairGenerator.getInstance("RSA").getProvider() instanceof RSAProvider);
		assertEquals("BC", MessageDigest.getInstance("WHIRLPOOL").getProvider().getName());
	}
}
