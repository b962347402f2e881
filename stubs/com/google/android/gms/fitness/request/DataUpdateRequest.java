// Stand-in for Play services' com.google.android.gms.fitness.request.DataUpdateRequest: a data set to
// write to the fitness history, with the time interval it covers.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSet;

import java.util.concurrent.TimeUnit;

public final class DataUpdateRequest {
    private final long startTimeMillis;
    private final long endTimeMillis;
    private final DataSet dataSet;

    private DataUpdateRequest(long startTimeMillis, long endTimeMillis, DataSet dataSet) {
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.dataSet = dataSet;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startTimeMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endTimeMillis, TimeUnit.MILLISECONDS);
    }

    public DataSet getDataSet() {
        return dataSet;
    }

    public static final class Builder {
        private long startTimeMillis;
        private long endTimeMillis;
        private DataSet dataSet;

        public Builder setDataSet(DataSet dataSet) {
            if (dataSet == null) {
                throw new NullPointerException("Must set the data set");
            }
            this.dataSet = dataSet;
            return this;
        }

        public Builder setTimeInterval(long startTime, long endTime, TimeUnit unit) {
            if (startTime <= 0 || endTime < startTime) {
                throw new IllegalArgumentException("Invalid start and end time: " + startTime + " " + endTime);
            }
            this.startTimeMillis = unit.toMillis(startTime);
            this.endTimeMillis = unit.toMillis(endTime);
            return this;
        }

        /**
         * Point times are not checked against the interval here, though Play services rejects a
         * point that falls outside it.
         */
        public DataUpdateRequest build() {
            if (startTimeMillis == 0 || endTimeMillis == 0) {
                throw new IllegalStateException("Must set a non-zero value for startTimeMillis/startTime and endTimeMillis/endTime");
            }
            if (dataSet == null) {
                throw new IllegalStateException("Must set the data set");
            }
            return new DataUpdateRequest(startTimeMillis, endTimeMillis, dataSet);
        }
    }
}
