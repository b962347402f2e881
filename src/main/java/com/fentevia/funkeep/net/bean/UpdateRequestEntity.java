package com.fentevia.funkeep.net.bean;

/**
 * Body of the firmware update check request: device model, update type ("OTA" or "UI") and the
 * current version.
 */
public class UpdateRequestEntity {
    private String model;
    private String type;
    private String version;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "UpdateRequestEntity{model='" + model + "', type='" + type + "', version='" + version + "'}";
    }
}
