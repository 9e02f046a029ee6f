/*
 * Tests an RSA-only JCA provider: installing it globally, encryption and signing round trips under
 * both algorithm names and OIDs, rebuilding public keys from SubjectPublicKeyInfo, and service
 * lookup. The register test changes the JVM-wide provider list, while the other tests call the
 * provider field directly.
 */
package org.bouncycastle;

import static org.junit.Assert.*;

import java.security.*;

import javax.crypto.*;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.crypto.DataLengthException;
import org.junit.Test;

public class RSAProviderTest {
	private final RSAProvider	provider	= new RSAProvider();
	private final byte[]		data		= "text".getBytes();

	/**
	 * Each call generates a fresh pair with the provider's defaults, so two calls give unrelated
	 * keys; the wrong-key check in encryption relies on this.
	 */
	private KeyPair keyPair() throws Exception {
		return KeyPairGenerator.getInstance("RSA", provider).generateKeyPair();
	}

	@Test
	public void register() throws Exception {
		BouncyCastle.register();
		// Index 0 means RSAProvider is tried first, so unqualified lookups for RSA resolve to it,
		// while the BC provider still serves other algorithms such as WHIRLPOOL.
		assertTrue(Security.getProviders()[0] instanceof RSAProvider);
		assertNotNull(Security.getProvider("BC"));
		assertTrue(KeyPairGenerator.getInstance("RSA").getProvider() instanceof RSAProvider);
		assertEquals("BC", MessageDigest.getInstance("WHIRLPOOL").getProvider().getName());
	}

	@Test
	public void encryption() throws Exception {
		KeyPair pair = keyPair();
		for (String name : new String[] { "RSA/ECB/OAEPPadding", "1.2.840.113549.1.1.1" }) {
			Cipher cipher = Cipher.getInstance(name, provider);
			cipher.init(Cipher.ENCRYPT_MODE, pair.getPublic());
			byte[] encrypted = cipher.doFinal(data);
			cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
			assertArrayEquals(data, cipher.doFinal(encrypted));
			// A private key from a different pair must fail to decrypt; either exception type
			// counts as that failure.
			cipher.init(Cipher.DECRYPT_MODE, keyPair().getPrivate());
			try {
				cipher.doFinal(encrypted);
				fail();
			} catch (BadPaddingException | DataLengthException wrongKey) {
			}
		}
	}

	@Test
	public void signing() throws Exception {
		KeyPair pair = keyPair();
		for (String name : new String[] { "SHA256withRSA", "RSASSA-PSS", "1.3.6.1.5.5.7.6.30" }) {
			Signature signature = Signature.getInstance(name, provider);
			signature.initSign(pair.getPrivate());
			signature.update(data);
			byte[] signed = signature.sign();
			signature.initVerify(pair.getPublic());
			signature.update(data);
			assertTrue(signature.verify(signed));
			// A successful verify resets the object, so this second call checks the signature
			// against empty input and must return false.
			assertFalse("empty data", signature.verify(signed));
		}
	}

	@Test
	public void keyInfoConverter() throws Exception {
		PublicKey key = keyPair().getPublic();
		assertEquals(key, provider.getKeyInfoConverter(PKCSObjectIdentifiers.rsaEncryption)
				.generatePublic(SubjectPublicKeyInfo.getInstance(key.getEncoded())));
		// Unknown OIDs give null rather than an exception.
		assertNull(provider.getKeyInfoConverter(new ASN1ObjectIdentifier("1.2.3")));
	}

	@Test
	public void registration() {
		assertTrue(provider.hasAlgorithm("Cipher", "RSA"));
		assertTrue(provider.hasAlgorithm("Signature", "RSAPSS"));
		assertFalse(provider.hasAlgorithm("Cipher", "AES"));
		// The upper-case name still matches because JCA service lookups ignore case.
		assertNotNull(provider.getService("Signature", "SHA256WITHRSA").getAttribute("SupportedKeyClasses"));
	}
}
