package app.device;

/**
 * How a cell serves the device: Primary or Secondary serving cell, None otherwise.
 */
public enum ConnectionStatus {
    None,
    Primary,
    Secondary
}
