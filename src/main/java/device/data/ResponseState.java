/*
 * Immutable pair of a response type byte and a success flag; toString prints the type as a signed
 * int, so 0xFF shows as -1.
 */
package device.data;

public final class ResponseState {
    public final boolean state;
    public final byte type;

    public ResponseState(byte type, boolean state) {
        this.type = type;
        this.state = state;
    }

    @Override
    public final String toString() {
        return "ResponseState{type=" + ((int) this.type) + ", state=" + this.state + '}';
    }
}
