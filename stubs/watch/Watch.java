// Stand-in for the BLE watch this app is the companion of (a device these machines lack). It plays the watch's side
// of the link as the app's code shows it: the advertising record the scan looks for (a name, 16-bit UUID 0xFBA0, and
// 0x1812 when it offers HID), the GATT service C2E6FBA0-E966-1000-8000-BEF9C223DF6A (notify FBA1 and FBA3, writes to
// FBA2 in 20-byte pieces and to FBA3), and the AE frame protocol (checksum, header bits, bind, acks, data requests).
// Every answer comes from its own state: what the app set on it and the readings it holds or generates.
// The host (tests, the launcher) ties it to Robolectric's Bluetooth shadows: see src/test/java/watch/WatchHost.java.
package watch;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

public class Watch {
    public static final UUID SERVICE = UUID.fromString("C2E6FBA0-E966-1000-8000-BEF9C223DF6A");
    public static final UUID FBA1 = UUID.fromString("C2E6FBA1-E966-1000-8000-BEF9C223DF6A");
    public static final UUID FBA2 = UUID.fromString("C2E6FBA2-E966-1000-8000-BEF9C223DF6A");
    public static final UUID FBA3 = UUID.fromString("C2E6FBA3-E966-1000-8000-BEF9C223DF6A");
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** One frame as carried on the link: header byte, command and payload. */
    public static final class Frame {
        public final int header;
        public final int cmd;
        public final byte[] payload;

        Frame(int header, int cmd, byte[] payload) {
            this.header = header;
            this.cmd = cmd;
            this.payload = payload;
        }

        public boolean isRequest() { return (header & 0x80) != 0; }

        public boolean wantsAck() { return (header & 0x02) != 0; }

        @Override
        public String toString() { return String.format("%02X%s%s", cmd, isRequest() ? "?" : "", hex(payload)); }
    }

    // What it is
    public String name = "FK Watch";
    public String address = "C0:FF:EE:00:FB:A0";
    public boolean hid = false;
    public int rssi = -55;
    public String protocol = "2.5";
    public String firmware = "1.0.0.7";
    public int serial = 0x0501;
    public String uiVersion = "1.0.3";
    /** Function mask sent in the bind reply: home modules 0-2, metric switch (0x200), PPG (0x2000). */
    public int functionMask = 0x2207;

    // Its state
    public byte[] boundPhone;
    /** What the person wearing it answers when another phone asks to bind (a new watch, or after an unbind, binds). */
    public boolean acceptOtherPhone = false;
    public int battery = 87;
    public int charging = 0;
    public int language = -1;
    public long clockOffsetMillis;
    public final Map<Integer, byte[]> settings = new HashMap<>();
    /** Commands its firmware does not know: frames with them get no answer at all. */
    public final Set<Integer> unknownCommands = new HashSet<>();
    public final List<int[]> stepRecords = new ArrayList<>();   // {minute, mode, seconds, steps, metres, kcal}
    public final List<int[]> sleepRecords = new ArrayList<>();  // {minute, mode}
    public final List<int[]> heartRates = new ArrayList<>();    // {minute, bpm}
    public final List<int[]> pressures = new ArrayList<>();     // {minute, low, high}
    public final List<int[]> oxygens = new ArrayList<>();       // {minute, spo2}
    public final List<int[]> temperatures = new ArrayList<>();  // {second of the day, surface x100, body x100}
    public final List<int[]> sports = new ArrayList<>();        // {start, mode, end, duration, steps, metres, kcal, seconds, avgHr, maxHr}

    // Files sent to it (firmware, UI, dial images): name -> content, and the transfer in progress
    public final Map<String, byte[]> files = new HashMap<>();
    public int maxChunk = 200;
    public int maxFileSize = 4 * 1024 * 1024;
    public int fileType = -1;
    public String fileName = "";
    private byte[] file;
    private int fileReceived;

    // What it shows and keeps from the phone: forwarded notifications ("type title:text"), the call state, the contacts
    public final List<String> notifications = new ArrayList<>();
    public int callState = -1;
    public final List<String> contacts = new ArrayList<>();

    // What passed over the link
    public final List<Frame> received = new ArrayList<>();
    public final List<Frame> sent = new ArrayList<>();
    public final List<String> notifyEnabled = new ArrayList<>();
    public boolean connected;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ByteArrayOutputStream incoming = new ByteArrayOutputStream();
    private int expected;
    private int sequence;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattService service;

    public Watch() {
        settings.put(0x00, new byte[]{1, 30, 70, (byte) 175, 70, 0});
        settings.put(0x01, le(8000, 4));
        settings.put(0x03, new byte[]{0});
        settings.put(0x04, new byte[]{0, 9, 0, 18, 0, 0x7F, 60, 0});
        settings.put(0x05, new byte[]{0, 22, 0, 7, 0});
        settings.put(0x08, new byte[]{1});
        settings.put(0x0A, new byte[]{0, 50, 120});
        settings.put(0x0B, new byte[]{0, 30});
        settings.put(0x0C, new byte[]{0x3F, 0, 0, 0, 6, 1, 2, 3, 4, 5, 6});
        settings.put(0x13, new byte[]{0});
        settings.put(0x14, new byte[]{0});
        settings.put(0x15, new byte[]{0});
        settings.put(0x19, new byte[]{3, 0});
        settings.put(0x1A, new byte[]{(byte) 240, 0, (byte) 240, 0, 1, 0, 0, 0});
        settings.put(0x1B, new byte[]{1});
        settings.put(0x1C, new byte[]{1, 3, 1, 0});
        settings.put(0x1D, new byte[]{0, 30});
        settings.put(0x1E, new byte[]{15, 0});
        settings.put(0x40, new byte[]{(byte) 0xFF, (byte) 0xFF, 0, 0});
        settings.put(0x52, new byte[]{50});
    }

    // ---- what it wears through the day ----

    /** Fills today's records up to now from a seeded walk: step blocks, a night's sleep, HR/BP/SpO2/temperature. */
    public synchronized Watch generateDay(long seed) {
        Random random = new Random(seed);
        int now = minuteOfDay();
        for (int minute = 0; minute < Math.min(now, 7 * 60); minute += 30) {
            sleepRecords.add(new int[]{minute, 1 + random.nextInt(3)});
        }
        for (int minute = 7 * 60; minute + 60 <= now; minute += 60) {
            walk(minute, 200 + random.nextInt(1200));
        }
        for (int minute = 0; minute < now; minute += 60) {
            heartRates.add(new int[]{minute, 58 + random.nextInt(40)});
            pressures.add(new int[]{minute, 70 + random.nextInt(15), 110 + random.nextInt(20)});
            oxygens.add(new int[]{minute, 95 + random.nextInt(5)});
        }
        return this;
    }

    /** Counts a walk of the given steps in the hour starting at minute (100 steps a minute, stride 0.7 m, 40 cal a step). */
    public synchronized void walk(int minute, int steps) {
        stepRecords.add(new int[]{minute, 1, steps / 100, steps, steps * 7 / 10, steps * 40});
    }

    public int totalSteps() {
        int total = 0;
        for (int[] r : stepRecords) total += r[3];
        return total;
    }

    public synchronized void addSport(long startSeconds, int mode, int minutes, int steps) {
        int end = (int) startSeconds + minutes * 60;
        sports.add(new int[]{(int) startSeconds, mode, end, minutes * 60, steps, steps * 7 / 10, steps * 40, minutes * 60, 120, 160});
    }

    // ---- over the air ----

    /** The advertising record: flags, 16-bit service UUIDs (0xFBA0, 0x1812 with HID), complete local name; 62 bytes. */
    public byte[] advertising() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2); out.write(0x01); out.write(0x06);
        out.write(hid ? 5 : 3); out.write(0x03); out.write(0xA0); out.write(0xFB);
        if (hid) { out.write(0x12); out.write(0x18); }
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        out.write(n.length + 1); out.write(0x09); out.write(n, 0, n.length);
        return Arrays.copyOf(out.toByteArray(), 62);
    }

    /** The GATT service a central discovers on it. */
    public BluetoothGattService service() {
        if (service == null) {
            service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic fba1 = new BluetoothGattCharacteristic(FBA1, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
            BluetoothGattCharacteristic fba2 = new BluetoothGattCharacteristic(FBA2, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
            BluetoothGattCharacteristic fba3 = new BluetoothGattCharacteristic(FBA3, BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_WRITE);
            fba1.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
            fba3.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(fba1);
            service.addCharacteristic(fba2);
            service.addCharacteristic(fba3);
        }
        return service;
    }

    /**
     * A central opened a GATT link to it: returns the callback the link should report to. It sees every write the
     * central makes, then hands each callback to the central's own callback on the main looper, as the stack does
     * after the air round trip (never inside the call that made the write).
     */
    public synchronized BluetoothGattCallback accept(BluetoothGatt linkGatt, BluetoothGattCallback central) {
        this.gatt = linkGatt;
        this.app = central;
        this.expected = 0;
        this.incoming.reset();
        return new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                connected = newState == BluetoothProfile.STATE_CONNECTED;
                main.post(() -> central.onConnectionStateChange(g, status, newState));
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                main.post(() -> central.onServicesDiscovered(g, status));
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                byte[] value = descriptor.getValue();
                if (value != null && value.length > 0 && value[0] != 0) {
                    notifyEnabled.add(descriptor.getCharacteristic().getUuid().toString().substring(4, 8).toUpperCase());
                }
                main.post(() -> central.onDescriptorWrite(g, descriptor, status));
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                byte[] value = characteristic.getValue().clone();
                boolean control = FBA3.equals(characteristic.getUuid());
                main.post(() -> {
                    central.onCharacteristicWrite(g, characteristic, status);
                    written(value, control);
                });
            }
        };
    }

    /** The watch ends the link (out of range, switched off). */
    public void dropLink() {
        final BluetoothGatt g = gatt;
        final BluetoothGattCallback c = app;
        connected = false;
        if (c != null) main.post(() -> c.onConnectionStateChange(g, 8, BluetoothProfile.STATE_DISCONNECTED));
    }

    /** Bytes the central wrote: FBA2 pieces are joined into frames by the length field, FBA3 writes are whole frames. */
    synchronized void written(byte[] piece, boolean control) {
        if (control) {
            frame(piece, control);
            return;
        }
        if (expected == 0) {
            if (piece.length < 6 || (piece[0] & 0xFF) != 0xAE) return;
            expected = ((piece[4] & 0xFF) | (piece[5] & 0xFF) << 8) + 6;
            incoming.reset();
        }
        incoming.write(piece, 0, piece.length);
        if (incoming.size() >= expected) {
            byte[] whole = incoming.toByteArray();
            expected = 0;
            incoming.reset();
            frame(whole, control);
        }
    }

    private void frame(byte[] data, boolean control) {
        if (data.length < 6 || (data[0] & 0xFF) != 0xAE) return;
        int length = (data[4] & 0xFF) | (data[5] & 0xFF) << 8;
        if (data.length != length + 6 || sum(data, 2) != data[1]) return;
        Frame frame = new Frame(data[2] & 0xFF, data[3] & 0xFF, Arrays.copyOfRange(data, 6, data.length));
        received.add(frame);
        answer(frame, control);
    }

    /** The watch's side of each command (jobs.md section 4.3). */
    private void answer(Frame f, boolean control) {
        byte[] p = f.payload;
        if (unknownCommands.contains(f.cmd)) return;
        switch (f.cmd) {
            case 0xFF:   // the phone's ack of one of its frames
                return;
            case 0x60: { // bind: flags, phone id (6), phone id (6)
                byte[] phone = Arrays.copyOfRange(p, 1, 7);
                boolean ok = boundPhone == null || Arrays.equals(boundPhone, phone) || acceptOtherPhone;
                if (ok) boundPhone = phone;
                settings.put(0x15, new byte[]{(byte) ((p[0] & 0x04) != 0 ? 1 : 0)});
                send(0x61, bindReply(ok ? 0 : 1), false, control);
                return;
            }
            case 0x62:   // unbind
                boundPhone = null;
                ack(f, control);
                return;
            case 0x02: { // date-time
                Calendar c = Calendar.getInstance();
                c.set((p[0] & 0xFF) | (p[1] & 0xFF) << 8, p[2] - 1, p[3], p[4], p[5], p[6]);
                clockOffsetMillis = c.getTimeInMillis() - System.currentTimeMillis();
                settings.put(0x02, p);
                ack(f, control);
                return;
            }
            case 0x16:   // language
                language = p.length > 0 ? p[0] & 0xFF : -1;
                ack(f, control);
                return;
            case 0x29:   // request today's data by mask
                sendEarlier(p.length > 0 ? p[0] & 0xFF : 0xFF, control);
                sendToday(p.length > 0 ? p[0] & 0xFF : 0xFF, control);
                return;
            case 0x2D:   // request sport records
                ack(f, control);
                sendSports(control);
                return;
            case 0xC0: { // file transfer start: 27-byte header, [2] type, [3..12] name, [13..16] size
                fileType = p.length > 2 ? p[2] & 0xFF : -1;
                fileName = p.length >= 13 ? new String(p, 3, 10, StandardCharsets.US_ASCII).replace("\0", "") : "";
                int size = p.length >= 17 ? (p[13] & 0xFF) | (p[14] & 0xFF) << 8 | (p[15] & 0xFF) << 16 | (p[16] & 0xFF) << 24 : -1;
                boolean go = size > 0 && size <= maxFileSize;
                file = go ? new byte[size] : null;
                fileReceived = 0;
                byte[] r = new byte[9];
                r[0] = (byte) (go ? 1 : 0);
                put(r, 1, maxChunk, 4);
                put(r, 5, 0, 4);
                send(0xC1, r, false, control);
                return;
            }
            case 0xC2: { // a piece: len u32, offset u32, data
                int len = (p[0] & 0xFF) | (p[1] & 0xFF) << 8 | (p[2] & 0xFF) << 16 | (p[3] & 0xFF) << 24;
                int offset = (p[4] & 0xFF) | (p[5] & 0xFF) << 8 | (p[6] & 0xFF) << 16 | (p[7] & 0xFF) << 24;
                boolean ok = file != null && offset == fileReceived && len == p.length - 8 && offset + len <= file.length;
                if (ok) {
                    System.arraycopy(p, 8, file, offset, len);
                    fileReceived += len;
                }
                if (ok && fileReceived == file.length) {   // the whole file: kept, and 0xC5 {00} in place of 0xC3
                    files.put(fileName, file);
                    file = null;
                    send(0xC5, new byte[]{0}, false, control);
                    return;
                }
                byte[] r = new byte[5];
                r[0] = (byte) (ok ? 0 : 1);
                put(r, 1, fileReceived, 4);
                send(0xC3, r, false, control);
                return;
            }
            case 0xC4: { // end of transfer {03}
                boolean whole = file != null && fileReceived == file.length;
                if (whole) files.put(fileName, file);
                file = null;
                send(0xC5, new byte[]{(byte) (whole ? 0 : 1)}, false, control);
                return;
            }
            case 0x20:   // live sync switch: {0, mask}
                settings.put(0x20, p);
                ack(f, control);
                if (p.length > 1 && p[1] != 0) sendToday(p[1] & 0x3F, control);   // on: pushes what it holds
                return;
            case 0x2A:   // health measurement: some seconds on the wrist, then the day's lists with the new readings
                ack(f, control);
                main.postDelayed(() -> measure(control), measureMillis);
                return;
            case 0x33:   // temperature measurement
                ack(f, control);
                main.postDelayed(() -> measureTemperature(control), measureMillis);
                return;
            case 0x41: { // a notification: type, length u16, "title:text"; shown, then acked whether asked or not
                notifications.add((p[0] & 0xFF) + " " + new String(p, 3, (p[1] & 0xFF) | (p[2] & 0xFF) << 8, StandardCharsets.UTF_8));
                send(0xFF, new byte[]{0x41, 0}, false, control);
                return;
            }
            case 0x83:   // the phone's call: 0 idle, 1 answered
                callState = p[0];
                return;
            case 0x50: { // a contact: total, index (from 1), name length, name, phone length, phone
                if (p[1] == 1) contacts.clear();
                int name = p[2] & 0xFF;
                contacts.add(new String(p, 3, name, StandardCharsets.UTF_8) + ":" + new String(p, 4 + name, p[3 + name] & 0xFF, StandardCharsets.UTF_8));
                ack(f, control);
                return;
            }
            default:
                if (f.isRequest()) {
                    byte[] kept = settings.get(f.cmd);
                    send(f.cmd, kept != null ? kept : new byte[0], false, control);
                } else {
                    if (p.length > 0) settings.put(f.cmd, p);
                    ack(f, control);
                }
        }
    }

    private void ack(Frame f, boolean control) {
        if (f.wantsAck() || f.isRequest()) send(0xFF, new byte[]{(byte) f.cmd, 0}, false, control);
    }

    public byte[] bindReply(int state) {
        boolean wide = version() >= 24;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(state);
        out.write(ascii(protocol, 3), 0, 3);
        out.write(ascii(firmware, 10), 0, 10);
        out.write(serial >> 8 & 0xFF);
        out.write(serial & 0xFF);
        out.write(le(functionMask, wide ? 4 : 2), 0, wide ? 4 : 2);
        out.write(ascii(uiVersion, 5), 0, 5);
        return out.toByteArray();
    }

    /** 0x29: mask bits 0 steps, 1 sleep, 2 HR, 3 BP, 4 SpO2, 5 temperature (battery before protocol 25), 6 versions, 7 battery; then 0x21 {01}. */
    public synchronized void sendToday(int mask, boolean control) {
        boolean old = version() < 25;
        if ((mask & 0x01) != 0) send(0x22, dayList(stepRecords, WIDTHS[0], true), false, control);
        if ((mask & 0x02) != 0) send(0x23, dayList(sleepRecords, WIDTHS[1], false), false, control);
        if ((mask & 0x04) != 0) send(0x24, dayList(heartRates, WIDTHS[2], false), false, control);
        if ((mask & 0x08) != 0) send(0x25, dayList(pressures, WIDTHS[3], false), false, control);
        if ((mask & 0x10) != 0) send(0x26, dayList(oxygens, WIDTHS[4], false), false, control);
        if ((mask & 0x20) != 0 && !old) send(0x32, dayList(temperatures, WIDTHS[5], false), false, control);
        if ((mask & 0x40) != 0) send(0x28, versions(), false, control);
        if ((mask & 0x80) != 0 || (old && (mask & 0x20) != 0)) send(0x27, new byte[]{(byte) charging, (byte) battery}, false, control);
        send(0x21, new byte[]{1}, false, control);
    }

    private void sendSports(boolean control) {
        for (int[] s : sports) {
            byte[] r = new byte[40];
            put(r, 0, s[0], 4);
            r[5] = (byte) s[1];
            put(r, 6, s[2], 4); put(r, 10, s[3], 4); put(r, 14, s[4], 4);
            put(r, 18, s[5], 4); put(r, 22, s[6], 4); put(r, 26, s[7], 4);
            put(r, 32, s[3] * 1000 / Math.max(s[5], 1), 2);   // seconds per km
            r[38] = (byte) s[9];
            r[39] = (byte) s[8];
            send(0x2E, r, false, control);
            sendSportDetails(s, control);
        }
    }

    public byte[] versions() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(ascii(protocol, 3), 0, 3);
        out.write(ascii(firmware, 10), 0, 10);
        out.write(ascii(uiVersion, 5), 0, 5);
        Calendar c = clock();
        byte[] date = ascii(String.format("%04d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)), 10);
        out.write(date, 0, 10);
        return out.toByteArray();
    }

    private byte[] dayList(List<int[]> records, int[] widths, boolean withTotal) {
        return dayList(records, widths, withTotal, 0);
    }

    /**
     * A date-stamped list of the day daysBack before today: year-2000, month, day, count, records. Step records go
     * out as the day's running totals (the app takes hourly counts as differences) and end with the day's total.
     */
    private byte[] dayList(List<int[]> records, int[] widths, boolean withTotal, int daysBack) {
        List<int[]> rows = withTotal ? new ArrayList<>() : new ArrayList<>(records);
        if (withTotal) {
            int[] total = new int[]{daysBack == 0 ? minuteOfDay() : 1439, 0, 0, 0, 0, 0};
            for (int[] r : records) {
                for (int i = 2; i < 6; i++) total[i] += r[i];
                rows.add(new int[]{r[0], r[1], total[2], total[3], total[4], total[5]});
            }
            rows.add(total);
        }
        Calendar c = clock();
        c.add(Calendar.DAY_OF_MONTH, -daysBack);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(c.get(Calendar.YEAR) - 2000);
        out.write(c.get(Calendar.MONTH) + 1);
        out.write(c.get(Calendar.DAY_OF_MONTH));
        out.write(rows.size());
        for (int[] r : rows) {
            for (int i = 0; i < widths.length; i++) out.write(le(r[i], widths[i]), 0, widths[i]);
        }
        return out.toByteArray();
    }

    /** Sends a frame to the central, as notifications of at most 20 bytes on FBA1 (FBA3 for answers to FBA3 writes). */
    public synchronized void send(int cmd, byte[] payload, boolean wantAck, boolean control) {
        byte[] data = frameBytes(cmd, payload, wantAck);
        sent.add(new Frame(data[2] & 0xFF, cmd, payload));
        for (int from = 0; from < data.length; from += 20) {
            notifyRaw(Arrays.copyOfRange(data, from, Math.min(data.length, from + 20)), control);
        }
    }

    /** A whole watch frame: AE, checksum of the rest, header (sequence, multi-piece, ack wanted, response), command, length, payload. */
    public synchronized byte[] frameBytes(int cmd, byte[] payload, boolean wantAck) {
        int header = (sequence++ & 0x0F) << 3 | (payload.length + 6 > 20 ? 0x04 : 0) | (wantAck ? 0x02 : 0) | 0x01;
        byte[] data = new byte[payload.length + 6];
        data[0] = (byte) 0xAE;
        data[2] = (byte) header;
        data[3] = (byte) cmd;
        data[4] = (byte) (payload.length & 0xFF);
        data[5] = (byte) (payload.length >> 8 & 0xFF);
        System.arraycopy(payload, 0, data, 6, payload.length);
        data[1] = sum(data, 2);
        return data;
    }

    /** One notification as it goes over the air, unchanged (tests use it for pieces and damaged frames). */
    public void notifyRaw(byte[] piece, boolean control) {
        final BluetoothGatt g = gatt;
        final BluetoothGattCallback c = app;
        if (c == null || !connected) return;
        final BluetoothGattCharacteristic ch = service().getCharacteristic(control ? FBA3 : FBA1);
        main.post(() -> {
            ch.setValue(piece);
            c.onCharacteristicChanged(g, ch);
        });
    }

    // ---- its own buttons and what it offers besides (weather, screen-on time) ----

    /** The watch last made, the one on the desk: the launcher presses its buttons (-Dlaunch.watch). */
    public static Watch last;

    {
        last = this;
        functionMask |= 0x20 | 0x20000;   // weather at the end of the bind, screen-on time setting
    }

    /** Its buttons: the frame each sends (find phone 0x80, camera 0x81 {1 shoot, 2 close, 3 open or shoot}, music 0x82, reject call 0x83 {0}). */
    public static final Map<String, int[]> BUTTONS = Map.of("findphone", new int[]{0x80, 0},
            "camera", new int[]{0x81, 3}, "shoot", new int[]{0x81, 1}, "closecamera", new int[]{0x81, 2},
            "music", new int[]{0x82, 0}, "volumeup", new int[]{0x82, 1}, "volumedown", new int[]{0x82, 2},
            "next", new int[]{0x82, 3}, "previous", new int[]{0x82, 4}, "call", new int[]{0x83, 0});

    /** The person wearing it presses one of its BUTTONS. */
    public void press(String button) {
        int[] frame = BUTTONS.get(button);
        if (frame == null) throw new IllegalArgumentException("no button " + button + " of " + BUTTONS.keySet());
        send(frame[0], new byte[]{(byte) frame[1]}, false, false);
    }

    /** The weather it shows (the last 0x2B): city, then per day {state, aqi, temp, low, high}; null before any. */
    public Object[] weather() {
        byte[] p = settings.get(0x2B);
        if (p == null) return null;
        int n = p[0] & 0xFF;
        int days = p[1 + n] & 0xFF;
        int[][] rows = new int[days][];
        for (int i = 0, at = 2 + n; i < days; i++, at += 6) {
            rows[i] = new int[]{p[at] & 0xFF, (p[at + 1] & 0xFF) | (p[at + 2] & 0xFF) << 8, p[at + 3], p[at + 4], p[at + 5]};
        }
        return new Object[]{new String(p, 1, n, StandardCharsets.UTF_8), rows};
    }

    // ---- earlier days, measurements and sport details ----

    /** Earlier days' readings, by days back (1 = yesterday): frame command (0x22..0x26, 0x32) -> that day's records. */
    public final Map<Integer, Map<Integer, List<int[]>>> earlier = new TreeMap<>();
    /** Per sport start: heart rates {seconds into it, bpm} (0x2F), seconds per km (0x30) and per mile (0x31). */
    public final Map<Integer, List<int[]>> sportHeartRates = new HashMap<>();
    public final Map<Integer, int[]> kmTimes = new HashMap<>();
    public final Map<Integer, int[]> mileTimes = new HashMap<>();
    public long measureMillis = 5000;
    /** The record field widths of the lists, in the order of LISTS. */
    private static final int[][] WIDTHS = {{2, 1, 2, 4, 4, 4}, {2, 1}, {2, 1}, {2, 1, 1}, {2, 1}, {4, 2, 2}};
    private static final int[] LISTS = {0x22, 0x23, 0x24, 0x25, 0x26, 0x32};

    /**
     * Today as generateDay fills it, with temperatures, and whole days before it (days in all, today counted), each
     * with a night's sleep, hourly steps, HR, BP, SpO2 and temperature and an evening run (0x2E..0x31). It also
     * measures temperature (function bit 19).
     */
    public synchronized Watch generateDays(int days, long seed) {
        generateDay(seed);
        functionMask |= 0x80000;
        Random random = new Random(seed);
        for (int minute = 30; minute < minuteOfDay(); minute += 60) temperatures.add(temperature(random, minute));
        for (int back = 1; back < days; back++) {
            Map<Integer, List<int[]>> day = new HashMap<>();
            for (int cmd : LISTS) day.put(cmd, new ArrayList<>());
            for (int minute = 30; minute <= 7 * 60; minute += 30) day.get(0x23).add(new int[]{minute, minute == 7 * 60 ? 0 : 1 + random.nextInt(2)});
            for (int minute = 0; minute < 1440; minute += 60) {
                int steps = 200 + random.nextInt(1200);
                if (minute >= 7 * 60 && minute < 22 * 60) day.get(0x22).add(new int[]{minute, 1, steps / 100, steps, steps * 7 / 10, steps * 40});
                day.get(0x24).add(new int[]{minute + 10, 58 + random.nextInt(40)});
                day.get(0x25).add(new int[]{minute + 10, 70 + random.nextInt(15), 110 + random.nextInt(20)});
                day.get(0x26).add(new int[]{minute + 10, 95 + random.nextInt(5)});
                day.get(0x32).add(temperature(random, minute + 30));
            }
            earlier.put(back, day);
            Calendar start = clock();
            start.add(Calendar.DAY_OF_MONTH, -back);
            start.set(Calendar.HOUR_OF_DAY, 18);
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
            addSport(start.getTimeInMillis() / 1000 + start.get(Calendar.ZONE_OFFSET) / 1000, 2, 30 + random.nextInt(30), 4000 + random.nextInt(3000));
        }
        return this;
    }

    private static int[] temperature(Random random, int minute) {
        return new int[]{minute * 60, 3150 + random.nextInt(200), 3620 + random.nextInt(60)};
    }

    /** The earlier days' lists that the mask asks for (bits as in sendToday). */
    private void sendEarlier(int mask, boolean control) {
        for (Map.Entry<Integer, Map<Integer, List<int[]>>> day : earlier.entrySet()) {
            for (int i = 0; i < LISTS.length; i++) {
                if ((mask & 1 << i) != 0) send(LISTS[i], dayList(day.getValue().get(LISTS[i]), WIDTHS[i], i == 0, day.getKey()), false, control);
            }
        }
    }

    /** 0x2A: readings taken now go into today's lists, then HR, BP and SpO2 go out. */
    private synchronized void measure(boolean control) {
        Random random = new Random();
        int now = minuteOfDay();
        heartRates.add(new int[]{now, 60 + random.nextInt(30)});
        pressures.add(new int[]{now, 72 + random.nextInt(10), 112 + random.nextInt(15)});
        oxygens.add(new int[]{now, 96 + random.nextInt(4)});
        sendToday(0x1C, control);
    }

    /** 0x33: a temperature taken now, then today's temperatures go out. */
    private synchronized void measureTemperature(boolean control) {
        temperatures.add(new int[]{clock().get(Calendar.HOUR_OF_DAY) * 3600 + clock().get(Calendar.MINUTE) * 60, 3300, 3650});
        send(0x32, dayList(temperatures, WIDTHS[5], false), false, control);
    }

    /** After a sport record: its heart rates (0x2F: start, n, n*{ts, bpm}) and split times (0x30/0x31: start, n, n*u16). */
    private void sendSportDetails(int[] s, boolean control) {
        if (!sportHeartRates.containsKey(s[0])) {
            List<int[]> rates = new ArrayList<>();
            for (int t = 0; t < s[3]; t += 60) rates.add(new int[]{s[0] + t, 110 + (t / 60 * 7) % 50});
            sportHeartRates.put(s[0], rates);
            int[] km = new int[s[5] / 1000];
            for (int i = 0; i < km.length; i++) km[i] = s[3] * 1000 / Math.max(s[5], 1) + (i % 3) * 10;
            kmTimes.put(s[0], km);
            int[] mile = new int[s[5] / 1609];
            for (int i = 0; i < mile.length; i++) mile[i] = s[3] * 1609 / Math.max(s[5], 1) + (i % 2) * 15;
            mileTimes.put(s[0], mile);
        }
        List<int[]> rates = sportHeartRates.get(s[0]);
        ByteArrayOutputStream hr = new ByteArrayOutputStream();
        hr.write(le(s[0], 4), 0, 4);
        hr.write(rates.size());
        for (int[] r : rates) {
            hr.write(le(r[0], 4), 0, 4);
            hr.write(r[1]);
        }
        send(0x2F, hr.toByteArray(), false, control);
        send(0x30, splits(s[0], kmTimes.get(s[0])), false, control);
        send(0x31, splits(s[0], mileTimes.get(s[0])), false, control);
    }

    private static byte[] splits(int start, int[] times) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(le(start, 4), 0, 4);
        out.write(times.length);
        for (int t : times) out.write(le(t, 2), 0, 2);
        return out.toByteArray();
    }

    // ---- helpers ----

    public int version() {
        try {
            return Integer.parseInt(protocol.replace(".", ""));
        } catch (NumberFormatException e) {
            return 23;
        }
    }

    public Calendar clock() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis() + clockOffsetMillis);
        return c;
    }

    private int minuteOfDay() {
        Calendar c = clock();
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }

    public static byte sum(byte[] data, int from) {
        int s = 0;
        for (int i = from; i < data.length; i++) s += data[i];
        return (byte) s;
    }

    static byte[] le(int value, int width) {
        byte[] b = new byte[width];
        put(b, 0, value, width);
        return b;
    }

    static void put(byte[] b, int at, int value, int width) {
        for (int i = 0; i < width; i++) b[at + i] = (byte) (value >> (8 * i));
    }

    static byte[] ascii(String s, int width) {
        return Arrays.copyOf(s.getBytes(StandardCharsets.US_ASCII), width);
    }

    public static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format(" %02X", x));
        return sb.toString();
    }
}
