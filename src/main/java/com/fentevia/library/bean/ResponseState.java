/*
 * Pairs a byte type with a boolean state; both are fixed in the constructor and only getters
 * follow, so an instance cannot change. toString prints type as a signed decimal, so a byte of
 * 0x90 shows as -112.
 */
package com.fentevia.library.bean;

public class ResponseState {

	private byte type;
	private boolean state;

	public ResponseState(byte type, boolean state) {
		this.type = type;
		this.state = state;
	}

	@Override
	public String toString() {
		return "ResponseState{" +
				"type=" + type +
				", state=" + state +
				'}';
	}

	public byte getType() {
		return type;
	}

	public boolean isState() {
		return state;
	}
}
