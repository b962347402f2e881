/*
 * Holds one outgoing item tagged by type: 0 carries a UUID and sets hasUuid, 1 carries bytes, and
 * 2 carries bytes through the two-argument constructor.
 */
package app.bluetooth;

import java.util.UUID;

public final class PacketHolder {
    public byte[] data;
    public UUID uuid;
    public int type = 0;
    public boolean hasUuid;

    public PacketHolder(byte[] bArr) {
        this.type = 1;
        this.data = bArr;
    }

    public PacketHolder(UUID uuid) {
        this.type = 0;
        this.hasUuid = true;
        this.uuid = uuid;
    }

    public PacketHolder(byte[] bArr, int i) {
        this.type = 2;
        this.data = bArr;
    }
}
