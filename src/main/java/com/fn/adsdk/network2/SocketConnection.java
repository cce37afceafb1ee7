/*
 * Keeps one shared TCP connection and sends each NetworkRequest over it as a framed message, then
 * reads a one-byte reply. send connects lazily, using an endpoint picked from EndpointProvider,
 * and reuses the open socket afterwards. readResponseCode is called after send to read the reply.
 * Both lock on the instance. SocketRequestTask closes and nulls the socket under that same lock,
 * so the next send builds a new one.
 */
package com.fn.adsdk.network2;

import com.fn.adsdk.core.ConfigManager;
import com.fn.adsdk.endpoint.EndpointProvider;
import com.fn.adsdk.endpoint.HostEndpoint;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

/**
 * Socket 长连接
 */
public final class SocketConnection {

    /**
     * 连接实例
     */
    private static SocketConnection instance;

    /**
     * A private constructor makes getInstance the only way to obtain the connection.
     */
    private SocketConnection() {
    }

    /**
     * 获取连接
     *
     * @return 连接
     */
    protected static synchronized SocketConnection getInstance() {
        if (instance == null) {
            instance = new SocketConnection();
        }
        return instance;
    }

    /**
     * 发送缓存区
     */
    byte[] sendBuffer = null;

    /**
     * 读取请求缓存区
     */
    byte[] readBuffer = new byte[1];

    /**
     * Socket 连接
     */
    Socket socket;

    /**
     * 远程服务地址
     */
    String host;

    /**
     * 远程服务端口号
     */
    int port;

    /**
     * 必要时建立 Socket 连接，并发送请求数据
     */
    final void send(NetworkRequest request) throws IOException {
        synchronized (this) {
            // A new connection attempt is made when there is no socket, it never connected, or it
            // was closed.
            if (socket == null || !socket.isConnected() || socket.isClosed()) {
                synchronized (this) {
                    if (socket == null) {
                        socket = new Socket();
                        // The 60-second read timeout applies to readResponseCode. A stalled read
                        // raises SocketTimeoutException, which is not a SocketException.
                        socket.setSoTimeout(60000);
                    }
                    // 请求地址
                    HostEndpoint endpoint = EndpointProvider.resolve(ConfigManager.getInstance().getEndpointKey())
                            .pick(ConfigManager.getInstance().getFallbackEndpoint());
                    // With no endpoint, nothing connects and host and port keep their earlier
                    // values. Writing on the unconnected socket below then fails with a
                    // SocketException.
                    if (endpoint != null) {
                        host = endpoint.getHost();
                        port = endpoint.getPort();
                        socket.connect(new InetSocketAddress(endpoint.getHost(), endpoint.getPort()), 30000);
                    }
                }
            }

            // Payload
            byte[] payload = request.getPayload();
            if (payload == null) {
                return;
            }
            // 空数据不发送
            int payloadLen = payload.length;
            // A null or empty payload returns before any bytes are written, so no header is sent
            // alone.
            if (payloadLen == 0) {
                return;
            }

            // Frame layout: bytes 0 and 1 are the constants 0 and 3, byte 2 is the request type,
            // bytes 3 to 6 are the payload length, and the payload follows.
            int headerLen = 7;
            int requestBufLen = headerLen + payloadLen;
            // The buffer only grows and is reused. Leftover bytes from a longer earlier message
            // are harmless because the write stops at requestBufLen.
            if (sendBuffer == null || sendBuffer.length < requestBufLen) {
                sendBuffer = new byte[requestBufLen];
            }

            sendBuffer[0] = (byte) ((0 >>> 8) & 0xFF);
            sendBuffer[1] = (byte) ((3 >>> 0) & 0xFF);
            // Only the low 8 bits of the type are kept, so type 257 is sent as 1.
            sendBuffer[2] = (byte) request.getType();
            // The length is big-endian. A 300-byte payload gives bytes 3 to 6 as 0, 0, 1, 44.
            sendBuffer[3] = (byte) ((payloadLen >>> 24) & 0xFF);
            sendBuffer[4] = (byte) ((payloadLen >>> 16) & 0xFF);
            sendBuffer[5] = (byte) ((payloadLen >>> 8) & 0xFF);
            sendBuffer[6] = (byte) ((payloadLen >>> 0) & 0xFF);

            // 发送数据
            System.arraycopy(payload, 0, sendBuffer, headerLen, payload.length);
            OutputStream os = socket.getOutputStream();
            os.write(sendBuffer, 0, requestBufLen);
            os.flush();
        }
    }


    /**
     * 读取响应
     */
    final synchronized int readResponseCode() throws IOException {
        // Reads exactly one byte. The byte is signed, so a reply of 0xFF becomes -1. The buffer is
        // reset to 0 after each read.
        int readLen = socket.getInputStream().read(readBuffer, 0, 1);
        if (readLen == -1) {
            // End of stream is raised as a SocketException, so SocketRequestTask treats it as a
            // broken connection and retries once.
            throw new SocketException("Socket.InputStream read length = -1!");
        } else {
            int code;
            code = (int) readBuffer[0];
            readBuffer[0] = 0;
            return code;
        }
    }
}
