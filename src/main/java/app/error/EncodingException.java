/*
 * Checked exception whose third constructor keeps an UnsupportedEncodingException as its cause.
 */
package app.error;

import java.io.UnsupportedEncodingException;

/**
 * 编码处理相关异常
 */
public final class EncodingException extends Exception {
	public EncodingException() {
	}

	public EncodingException(String detailMessage) {
		super(detailMessage);
	}

	public EncodingException(UnsupportedEncodingException e) {
		super(e);
	}
}
