package app.scan;

/**
 * Told on the dispatch thread when the scanner connects or disconnects.
 */
public interface DeviceConnectionListener {
    void onConnected();

    void onDisconnected();
}
