/*
 * Holds pactVersion, firmwareVersion, uiVersion and releaseDate strings, each quoted in toString
 * output, so a null value prints as 'null'.
 */
package device.data;

public final class VersionReturn {
    public String firmwareVersion;
    public String pactVersion;
    public String releaseDate;
    public String uiVersion;


    @Override
    public final String toString() {
        return "VersionReturn{pactVersion='" + this.pactVersion + "', firmwareVersion='" + this.firmwareVersion + "', uiVersion='" + this.uiVersion + "', releaseDate='" + this.releaseDate + "'}";
    }
}
