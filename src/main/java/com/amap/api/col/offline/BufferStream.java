/*
 * Collects bytes passed to write in memory; encode ignores its argument, returns everything
 * written since the last encode, then starts an empty buffer.
 */
package com.amap.api.col.offline;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class BufferStream extends StreamBase {

	public ByteArrayOutputStream buffer = new ByteArrayOutputStream();

	public BufferStream(BufferStreamOptions options) {
		super(options);
	}

	@Override
	public final byte[] encode(byte[] data) {
		byte[] ret = buffer.toByteArray();
		try {
			buffer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		buffer = new ByteArrayOutputStream();
		return ret;
	}

	@Override
	public final void write(byte[] data){
		try {
			// Write errors are printed and dropped.
			buffer.write(data);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

}
