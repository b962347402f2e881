// Stands in for ObjectBox's io.objectbox.ModelBuilder (the native library does not load on Arm).
package io.objectbox;

import java.nio.charset.StandardCharsets;

/**
 * Records the model the generated MyObjectBox describes, through ObjectBox's model setters
 * (lastEntityId, lastIndexId, lastRelationId, id, lastPropertyId, flags, property, indexId,
 * entityDone and build). The in-memory store needs no model, so {@link #build()} just returns the
 * recorded calls as UTF-8 text, one per line.
 */
public class ModelBuilder {
    private final StringBuilder model = new StringBuilder();

    public ModelBuilder() {
    }

    /** Model header setting (last entity id). */
    public void lastEntityId() {
    }

    /** Model header setting (last index id). */
    public void lastIndexId() {
    }

    /** Model header setting (last relation id). */
    public void lastRelationId() {
    }

    /** Builds the model. */
    public byte[] build() {
        return model.toString().getBytes(StandardCharsets.UTF_8);
    }

    public class EntityBuilder {
        public EntityBuilder(String name) {
            model.append("entity ").append(name).append('\n');
        }

        /** Sets the entity id and uid. */
        public EntityBuilder id(int id, long uid) {
            model.append(" id ").append(id).append(':').append(uid).append('\n');
            return this;
        }

        /** Sets the last property id and uid. */
        public EntityBuilder lastPropertyId(int id, long uid) {
            model.append(" lastPropertyId ").append(id).append(':').append(uid).append('\n');
            return this;
        }

        /** Sets the entity flags (use the no-arg constructor). */
        public EntityBuilder flags() {
            model.append(" flags 1\n");
            return this;
        }

        /** Starts a property of the given type (1 bool, 5 int, 6 long, 8 double, 9 String). */
        public PropertyBuilder property(int type, String name) {
            model.append(" property ").append(name).append(" type ").append(type).append('\n');
            return new PropertyBuilder();
        }

        /** Ends this entity. */
        public ModelBuilder entityDone() {
            model.append("end\n");
            return ModelBuilder.this;
        }
    }

    public class PropertyBuilder {
        /** Sets the property id and uid. */
        public PropertyBuilder id(int id, long uid) {
            model.append("  id ").append(id).append(':').append(uid).append('\n');
            return this;
        }

        /** Sets the property flags (1 id, 4 not null, 8 indexed, 2048 index hash). */
        public PropertyBuilder flags(int flags) {
            model.append("  flags ").append(flags).append('\n');
            return this;
        }

        /** Sets the index id and uid. */
        public PropertyBuilder indexId(int indexId, long uid) {
            model.append("  index ").append(indexId).append(':').append(uid).append('\n');
            return this;
        }
    }
}
