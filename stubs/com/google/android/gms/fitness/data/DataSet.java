// Stand-in for Play services' com.google.android.gms.fitness.data.DataSet: data points of one data
// source.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DataSet {
    private final DataSource dataSource;
    private final List<DataPoint> dataPoints;

    private DataSet(DataSource dataSource, List<DataPoint> dataPoints) {
        this.dataSource = dataSource;
        this.dataPoints = Collections.unmodifiableList(new ArrayList<>(dataPoints));
    }

    public static Builder builder(DataSource dataSource) {
        return new Builder(dataSource);
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public DataType getDataType() {
        return dataSource.getDataType();
    }

    public List<DataPoint> getDataPoints() {
        return dataPoints;
    }

    public boolean isEmpty() {
        return dataPoints.isEmpty();
    }

    public static final class Builder {
        private final DataSource dataSource;
        private final List<DataPoint> points = new ArrayList<>();
        private boolean built;

        public Builder(DataSource dataSource) {
            if (dataSource == null) {
                throw new NullPointerException("DataSource should be specified");
            }
            this.dataSource = dataSource;
        }

        public Builder add(DataPoint dataPoint) {
            if (built) {
                throw new IllegalStateException("Builder should not be mutated after calling #build.");
            }
            if (dataPoint.getDataSource() != dataSource
                    && !dataPoint.getDataSource().getStreamIdentifier().equals(dataSource.getStreamIdentifier())) {
                throw new IllegalArgumentException("Conflicting data sources found");
            }
            points.add(dataPoint);
            return this;
        }

        public DataSet build() {
            if (built) {
                throw new IllegalStateException("DataSet#build() should only be called once.");
            }
            built = true;
            return new DataSet(dataSource, points);
        }
    }
}
