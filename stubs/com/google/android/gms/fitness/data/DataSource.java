// Stand-in for Play services' com.google.android.gms.fitness.data.DataSource: where fitness data come
// from (data type, raw or derived, device, app, stream name).
package com.google.android.gms.fitness.data;

public final class DataSource {
    public static final int TYPE_RAW = 0;
    public static final int TYPE_DERIVED = 1;

    private final DataType dataType;
    private final int type;
    private final Device device;
    private final Application application;
    private final String streamName;

    public DataSource(DataType dataType, int type, Device device, Application application, String streamName) {
        this.dataType = dataType;
        this.type = type;
        this.device = device;
        this.application = application;
        this.streamName = streamName == null ? "" : streamName;
    }

    public DataType getDataType() {
        return dataType;
    }

    public int getType() {
        return type;
    }

    public Device getDevice() {
        return device;
    }

    public String getAppPackageName() {
        return application == null ? null : application.getPackageName();
    }

    public String getStreamName() {
        return streamName;
    }

    /**
     * Leaves out the device, whereas Play services puts the device's identifier before the stream
     * name.
     */
    public String getStreamIdentifier() {
        return (type == TYPE_RAW ? "raw" : "derived") + ":" + dataType.getName()
                + (application == null ? "" : ":" + application.getPackageName())
                + (streamName.isEmpty() ? "" : ":" + streamName);
    }
}
