/*
 * Encodes by running the data through the process method of its own EncryptCipher, so crypto
 * exceptions propagate to the caller. The cipher is made once per stream with the no-argument
 * constructor.
 */
package com.amap.api.col.offline;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class EncryptStream extends StreamBase {

	public final EncryptCipher cipher;

	public EncryptStream(EncryptStreamOptions options) {
		super(options);
		cipher = new EncryptCipher();
	}

	@Override
	public final byte[] encode(byte[] data) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		return cipher.process(data);
	}

}
