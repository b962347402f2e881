/*
 * Plain holder for the fields of a bind reply: state, version strings, platform, serial number and
 * function configuration.
 */
package device.data;

public final class BindResponse {
    public String firmwareVersion;
    public int functionConfig;
    public String pactVersion;
    public String platform;
    public int serialNumber;
    public int state;
    public String uiVersion;


    @Override
    public final String toString() {
        // The key for firmwareVersion is printed as firmwaVersion, so log searches must use that
        // spelling.
        return "BindResponse{state=" + this.state + ", pactVersion='" + this.pactVersion + "', firmwaVersion='" + this.firmwareVersion + "', platform=" + this.platform + ", serialNumber=" + this.serialNumber + ", functionConfig=" + this.functionConfig + ", uiVersion=" + this.uiVersion + '}';
    }
}
