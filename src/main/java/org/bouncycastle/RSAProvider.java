/*
 * A JCA provider holding only Bouncy Castle's RSA services. Its constructor runs
 * RSA.Mappings.configure, which calls back into the addAlgorithm, addAttributes and
 * addKeyInfoConverter methods here. Those calls fill the provider's property table and an
 * OID-keyed map of key-info converters. Because services are stored as plain string properties,
 * hasAlgorithm answers by looking up the "type.name" key or its "Alg.Alias." form.
 */
package org.bouncycastle;

import java.security.Provider;
import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.asymmetric.RSA;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.bouncycastle.jcajce.provider.util.AsymmetricKeyInfoConverter;

public class RSAProvider extends Provider implements ConfigurableProvider {
	private static final long								serialVersionUID					= 2874845714352193896L;

	private Map<ASN1ObjectIdentifier, AsymmetricKeyInfoConverter>	asymmetricKeyInfoConverters			= new HashMap<ASN1ObjectIdentifier, AsymmetricKeyInfoConverter>();

	public RSAProvider() {
		super("RSAProvider", 1.0, "RSAProvider");

		// Runs after super(...) so the inherited property table exists before the mappings write
		// into it.
		new RSA.Mappings().configure(this);
	}

	public void addKeyInfoConverter(ASN1ObjectIdentifier oid, AsymmetricKeyInfoConverter keyInfoConverter) {
		this.asymmetricKeyInfoConverters.put(oid, keyInfoConverter);
	}

	public boolean hasAlgorithm(String type, String name) {
		return containsKey(type + "." + name) || containsKey("Alg.Alias." + type + "." + name);
	}

	public void setParameter(String parameterName, Object parameter) {
	}

	public void addAlgorithm(String key, String value) {
		put(key, value);
	}

	/**
	 * Each OID is stored under two keys. For example, type Cipher with OID 1.2.3 yields
	 * "Cipher.1.2.3" and "Cipher.OID.1.2.3", both mapped to className.
	 */
	public void addAlgorithm(String type, ASN1ObjectIdentifier oid, String className) {
		addAlgorithm(type + "." + oid, className);
		addAlgorithm(type + ".OID." + oid, className);
	}

	public void addAlgorithm(String key, String value, Map<String, String> attributes) {
		addAlgorithm(key, value);
		addAttributes(key, attributes);
	}

	public void addAlgorithm(String type, ASN1ObjectIdentifier oid, String className,
			Map<String, String> attributes) {
		addAlgorithm(type + "." + oid, className, attributes);
		addAlgorithm(type + ".OID." + oid, className, attributes);
	}

	/**
	 * Each attribute becomes its own property named "key attributeName".
	 */
	public void addAttributes(String key, Map<String, String> attributes) {
		for (Map.Entry<String, String> attribute : attributes.entrySet()) {
			addAlgorithm(key + " " + attribute.getKey(), attribute.getValue());
		}
	}

	/**
	 * Returns null when no converter was registered for the OID.
	 */
	public AsymmetricKeyInfoConverter getKeyInfoConverter(ASN1ObjectIdentifier oid) {
		return asymmetricKeyInfoConverters.get(oid);
	}
}
