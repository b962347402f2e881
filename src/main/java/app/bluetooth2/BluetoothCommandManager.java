/*
 * Runs a chunked data transfer over the BLE link held by BluetoothManager2. After connect() stores
 * a listener, onDataReceived() splits incoming bytes into a 27-byte header, which is sent at once,
 * and a payload, and it reports header fields to the listener. sendDataChunk() then sends payload
 * slices by offset and, once none remain, sends an end command and calls onComplete(). All
 * messages are framed by sendCommand().
 */
package app.bluetooth2;

import android.util.Log;

import com.fentevia.library.utils.TypeConversion;

public final class BluetoothCommandManager
{
    /**
     * Volatile so the double-checked locking in getInstance() never publishes a half-built object.
     */
    public static volatile BluetoothCommandManager instance;
    /**
     * Four-bit frame counter written into each body header byte.
     */
    public int sequence;
    public final CommandSender bleHelper;
    public DeviceEventListener callback;
    public byte[] payload;
    public byte[] header;
    public int chunkOffset;
    public int chunkLength;
    public int totalLength;
    public final BluetoothManager2 bluetoothManager;
    public boolean connected;

    public BluetoothCommandManager() {
        this.sequence = 0; this.payload = null;
        this.header = null; this.chunkOffset = 0;
        this.chunkLength = 0; this.totalLength = 0;
        this.connected = false;

        this.bluetoothManager = BluetoothManager2.getInstance();
        this.bleHelper = CommandSender.getInstance();
    }

    public static BluetoothCommandManager getInstance() {
        if (instance == null) {
            synchronized (BluetoothCommandManager.class) {
                if (instance == null) {
                    instance = new BluetoothCommandManager();
                }
            }
        }

        return instance;
    }

    /**
     * Afterwards sendTransferEnd() sends nothing and onDataReceived() ignores input until
     * connect() runs again.
     */
    public final void disconnect() {
        if(this.bluetoothManager.bleBluetooth == null)
            Log.d("[BTBluetoothManager]", "BLEBluetooth is null");
        else
            this.bluetoothManager.bleBluetooth.throttled = false;

        this.bleHelper.firmwareUpdating = false;
        this.connected = false;

        this.payload = null;
        this.header = null;
        this.callback = null;
    }

    /**
     * Resetting sequence makes the next frame carry counter 0; writeCounter is only reset when
     * bleBluetooth exists.
     */
    public final void connect(DeviceEventListener listener) {
        if(this.bluetoothManager.bleBluetooth == null)
            Log.d("[BTBluetoothManager]", "BLEBluetooth is null");
        else {
            this.bluetoothManager.bleBluetooth.throttled = true;
            this.bluetoothManager.bleBluetooth.writeCounter = 0;
        }

        this.bleHelper.firmwareUpdating = true;
        this.callback = listener;
        this.sequence = 0;
        this.chunkOffset = 0;
        this.chunkLength = 0;
        this.connected = true;
    }

    public final void sendCommand(byte command, byte[] data) {
        if(this.bluetoothManager == null)
            Log.d("e", "mBluetoothManager is null ");
        else {
            boolean oversized = false;
            // True when data plus the 6 framing bytes exceeds 20, e.g. 15 data bytes give a
            // 21-byte frame.
            if((data.length + 6) > 20)
                oversized = true;

            // Body: header byte, command, little-endian length, data
            byte[] body = new byte[data.length + 4];
            // Keeps the counter in 0..15 so it fits bits 3-6 of the header byte.
            if(this.sequence == 16)
                this.sequence = 0;

            // Bit 0 is always set and bit 2 marks an oversized frame; e.g. sequence 3 with an
            // oversized frame gives 0x01|0x04|0x18 = 0x1D.
            body[0] = (byte)(((oversized ? 1 : 0) << 2) | ((this.sequence++) << 3) | 0x0 | 0x1 | 0x0);
            body[1] = command;
            // Only the low 16 bits of the length are stored.
            body[2] = (byte)(data.length & 0xFF);
            body[3] = (byte)((data.length >> 8) & 0xFF);
            System.arraycopy(data, 0, body, 4, data.length);
            byte checksum = (byte)(body[0] & 0xFF);

            // The checksum is the sum of all body bytes modulo 256.
            for(int index = 1; index < body.length; ++index)
                checksum = (byte)((body[index] & 0xFF) + checksum);

            // Frame: 0xAE marker, checksum, body
            byte[] frame = new byte[data.length + 6];
            frame[0] = -82;
            frame[1] = checksum;
            System.arraycopy(body, 0, frame, 2, body.length);
            this.bluetoothManager.sendData(frame);
            Log.d("e", "sendCommandData: sendValue = " + TypeConversion.bin2HexStr(frame));
        }
    }

    public final void sendTransferEnd() {
        if(this.connected) {
            byte[] data = new byte[]{(byte)3};
            this.sendCommand((byte)-60, data);
        }
    }

    /**
     * Needs payload from onDataReceived(). With chunkLength 200 and a 500-byte payload, offset 400
     * sends 100 bytes in a 108-byte chunk; an offset at or past the end finishes the transfer.
     */
    public final void sendDataChunk(int offset) {
        int length = this.chunkLength;
        if(offset + length > this.payload.length)
            length = this.payload.length - offset;
        if(length > 0) {
            // Chunk: little-endian length, little-endian offset, data
            byte[] chunk = new byte[length + 8];
            chunk[0] = (byte)(length & 0xFF);
            chunk[1] = (byte)((length >> 8) & 0xFF);
            chunk[2] = (byte)((length >> 16) & 0xFF);
            chunk[3] = (byte)((length >> 24) & 0xFF);
            chunk[4] = (byte)(offset & 0xFF);
            chunk[5] = (byte)((offset >> 8) & 0xFF);
            chunk[6] = (byte)((offset >> 16) & 0xFF);
            chunk[7] = (byte)((offset >> 24) & 0xFF);
            System.arraycopy(this.payload, offset, chunk, 8, length);
            this.sendCommand((byte)-62, chunk);

        } else {
            this.sendTransferEnd();
            this.callback.onComplete();
        }
    }

    /**
     * The header goes to the device before the listener is told of its fields; the payload is kept
     * for sendDataChunk().
     */
    public final void onDataReceived(byte[] data) {
        boolean noCallback = false;
        boolean active;
        if(this.connected)
            active = true;
        else
            active = false;

        if(this.callback == null)
            noCallback = true;

        if(active & !noCallback && data.length > 27) {
            this.header = new byte[27];
            this.payload = new byte[data.length - 27];
            this.totalLength = this.payload.length;

            System.arraycopy(data, 0, this.header, 0, 27);
            System.arraycopy(data, 27, this.payload, 0, this.payload.length);
            this.sendCommand((byte)-64, this.header);

            byte[] nameBytes = new byte[10];
            System.arraycopy(this.header, 3, nameBytes, 0, 10);

            // The name field is padded with trailing zero bytes
            int padding = 0;
            // An all-zero field yields an empty name.
            for(int index = 9; index >= 0 && nameBytes[index] == 0; --index)
                ++padding;

            int nameLength = 10 - padding;
            char[] nameChars = new char[nameLength];
            // Bytes are cast to char directly, with no charset decoding.
            for(int index = 0; index < nameLength; ++index)
                nameChars[index] = (char)nameBytes[index];

            String name = String.valueOf(nameChars);

            byte[] valueBytes = new byte[4];
            System.arraycopy(this.header, 3 + 10, valueBytes, 0,  4);

            // Reports header byte 2, the int from header bytes 13-16, and the name.
            this.callback.onError(this.header[2], TypeConversion.bytes2Int(valueBytes), name);
        }
    }
}
