/*
 * Decrypts through CryptoUtil; any failure is printed and an empty array is returned instead of an
 * exception.
 */
package com.amap.api.col.offline;

/**
 * 解密cipher
 *
 */
public final class DecryptCipher extends CipherBase {

	public DecryptCipher() {
	}

	@Override
	public final byte[] transform(byte[] data) {
		byte[] result = new byte[0];
		try {
			result = CryptoUtil.decrypt(data);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return result;
	}

	public DecryptCipher(EncryptCipher next) {
		super(next);
	}

}
