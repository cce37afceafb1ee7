/*
 * Holds a server's host and port, and parses "host:port" text into one.
 */
package com.fn.adsdk.endpoint;

/**
 * A report server's address.
 */
public class HostEndpoint {
    private final String host;
    private final int port;

    public HostEndpoint(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    /**
     * "host:port"; null when the text is no such address.
     */
    static HostEndpoint parse(String address) {
        if (address == null) {
            return null;
        }
        // Splitting at the last colon leaves any earlier colons in the host: "a:b:80" gives host
        // "a:b" and port 80.
        int colon = address.lastIndexOf(':');
        // A result of -1 means the text has no colon, and 0 means the host would be empty; both
        // give null.
        if (colon <= 0) {
            return null;
        }
        try {
            return new HostEndpoint(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
