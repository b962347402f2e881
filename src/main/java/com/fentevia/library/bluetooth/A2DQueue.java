/*
 * Keeps one BLEBluetooth operation in flight at a time: addCommand sends at once when idle and
 * otherwise queues, and nextCommand clears the busy flag and sends from the queue. isWriteing
 * holds the boolean returned by the last BLEBluetooth call.
 */
package com.fentevia.library.bluetooth;

import android.util.Log;

import com.fentevia.library.utils.TLog;

import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

public class A2DQueue {
	private static final String TAG = "[SendCommandQueue]";
	private BLEBluetooth bleBluetooth = null;
	public boolean isWriteing = false;
	public final Queue<A2DOperation> writeQueue = new ConcurrentLinkedQueue<>();

	/**
	 * Registers itself through setQueue; a null argument throws here.
	 */
	public A2DQueue(BLEBluetooth bleBluetooth) {
		this.bleBluetooth = bleBluetooth;
		this.bleBluetooth.setQueue(this);
	}

	public synchronized void synchronizedCommand(byte[] data) {
		if (data != null && data.length != 0) {
			A2DOperation o = new A2DOperation(data);
			this.addCommand(o);
		} else {
			Log.d("[SendCommandQueue]", "byte[] is null");
		}

	}

	/**
	 * Like synchronizedCommand but builds a type-2 operation, which goes to writeRxCharacteristic
	 * instead of writeChunk.
	 */
	public synchronized void synchronizedCommandRequest(byte[] data) {
		if (data != null && data.length != 0) {
			A2DOperation o = new A2DOperation(data, 2);
			this.addCommand(o);
		} else {
			Log.d("[SendCommandQueue]", "byte[] is null");
		}

	}

	void enableTXNotification(boolean enable, UUID uuid) {
		A2DOperation o = new A2DOperation(enable, uuid);
		this.addCommand(o);
	}

	public synchronized void addCommand(A2DOperation bleOperation) {
		if (this.bleBluetooth == null) {
			Log.d("[SendCommandQueue]", "addCommand: BleBluetooth is null");
		} else {
			// Sending directly only when nothing waits and nothing is in flight keeps operations
			// in order.
			if (this.writeQueue.isEmpty() && !this.isWriteing) {
				this.doSendCommand(bleOperation);
			} else {
				this.writeQueue.offer(bleOperation);
			}

		}
	}

	public synchronized void nextCommand() {
		this.isWriteing = false;
		// Keeps polling while sends return false, so an operation whose send reports false is
		// dropped and the next tried; stops at the first send reporting true or when the queue
		// empties.
		while (!this.writeQueue.isEmpty() && !this.isWriteing) {
			A2DOperation bleOperation = this.writeQueue.poll();
			this.doSendCommand(bleOperation);
		}

	}

	void clear() {
		this.writeQueue.clear();
		this.isWriteing = false;
	}

	private synchronized void doSendCommand(A2DOperation bleOperation) {
		if (this.bleBluetooth == null) {
			Log.d("[SendCommandQueue]", "BleBluetooth is null");
		} else {
			// An unknown type matches no case and leaves isWriteing unchanged.
			switch (bleOperation.getOperationType()) {
				case 0:
					boolean data = bleOperation.isEnableNotify();
					UUID uuid = bleOperation.getUuid();
					TLog.error("uuid+=" + uuid.toString());
					this.isWriteing = this.bleBluetooth.enableNotification(data, uuid);
					break;
				case 1:
					this.isWriteing = this.bleBluetooth.writeChunk(bleOperation.getBuffer());
					break;
				case 2:
					this.isWriteing = this.bleBluetooth.writeRxCharacteristic(bleOperation.getBuffer());
			}

		}
	}
}
