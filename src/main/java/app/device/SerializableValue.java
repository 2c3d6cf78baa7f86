package app.device;

/**
 * A value that device collectors hand on as a snapshot (CellRecord).
 */
public interface SerializableValue {
}
