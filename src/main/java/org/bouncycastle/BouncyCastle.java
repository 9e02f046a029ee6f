/*
 * Registers Bouncy Castle last, then puts the RSA-only provider at position 1 so its RSA services
 * are preferred.
 */
package org.bouncycastle;

import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class BouncyCastle {
	public static void register() {
		Security.addProvider(new BouncyCastleProvider());
		Security.insertProviderAt(new RSAProvider(), 1);
	}
}
