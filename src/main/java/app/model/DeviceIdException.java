package app.model;

/**
 * The stored device id is not a usable id (only zeros and dashes).
 */
public final class DeviceIdException extends Throwable {
}
