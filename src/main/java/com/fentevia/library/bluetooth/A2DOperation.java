/*
 * One step for A2DQueue: a notify toggle for a UUID (type 0), a data write (type 1), or a write
 * with a caller-chosen type such as 2. A2DQueue switches on the type to pick its BLEBluetooth
 * call.
 */
package com.fentevia.library.bluetooth;

import java.util.UUID;

public class A2DOperation {
    protected static final int BLE_ACTION_ENABLE_NOTIFY = 0;
    protected static final int BLE_ACTION_DATA = 1;
    protected static final int BLE_ACTION_DATA_CONTROL = 2;
    private int operationType;
    /**
     * Kept as the caller's reference without copying, so changing the array before it is sent
     * changes what goes out.
     */
    private byte[] buffer;
    private boolean enableNotify;
    private UUID uuid;

    public A2DOperation(boolean enable, UUID uuid) {
        this.operationType = 0;
        this.enableNotify = enable;
        this.uuid = uuid;
    }

    public A2DOperation(byte[] buffer) {
        this.operationType = 1;
        this.buffer = buffer;
    }

    public A2DOperation(byte[] buffer, int operationType) {
        this.operationType = operationType;
        this.buffer = buffer;
    }

    public int getOperationType() {
        return this.operationType;
    }

    public byte[] getBuffer() {
        return this.buffer;
    }

    public boolean isEnableNotify() {
        return this.enableNotify;
    }

    public UUID getUuid() {
        return this.uuid;
    }
}
