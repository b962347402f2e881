/*
 * Encrypts through CipherUtil and, unlike the decrypting stage, lets crypto exceptions reach the
 * caller. The second constructor hands a DecryptCipher to the base-class constructor.
 */
package com.amap.api.col.offline;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * 加密cipher
 *
 */
public final class EncryptCipher extends CipherBase {

	public EncryptCipher() {
	}

	@Override
	public final byte[] transform(byte[] data) throws InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		return CipherUtil.encrypt(data);
	}

	public EncryptCipher(DecryptCipher next) {
		super(next);
	}

}
