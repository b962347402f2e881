// Stand-in for Play services' com.google.android.gms.fitness.data.Device: the device that made a data
// source (manufacturer and model).
package com.google.android.gms.fitness.data;

public final class Device {
    private final String manufacturer;
    private final String model;

    public Device(String manufacturer, String model) {
        this.manufacturer = manufacturer;
        this.model = model;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }
}
