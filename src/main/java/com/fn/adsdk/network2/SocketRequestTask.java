/*
 * Pool task that sends one request over the shared SocketConnection and checks the one-byte reply.
 * A reply of 1 means success and calls onSuccess. A SocketException closes the socket and retries
 * once. Any other failure, or a failed retry, closes the socket, reports the error with the last
 * host and port, and calls onFailure.
 */
package com.fn.adsdk.network2;

import com.fn.adsdk.publish.PoolTask;

import java.net.SocketException;

/**
 * 通过 Socket 发送请求数据并读取响应码的任务
 */
final class SocketRequestTask extends PoolTask {

    final SocketConnection connection;
    final NetworkRequest request;
    final NetworkRequest.NetworkCallback callback;

    SocketRequestTask(SocketConnection connect, NetworkRequest request, NetworkRequest.NetworkCallback callback) {
        this.connection = connect;
        this.request = request;
        this.callback = callback;
    }

    /**
     * 发送请求，Socket 异常时关闭连接并重试一次
     */
    @Override
    public final void run() {
        try {
            connection.send(request);
            int responseCode = connection.readResponseCode();
            // Only code 1 counts as success. Any other code is thrown as a plain Exception, which
            // skips the SocketException retry branch and goes straight to the final handler.
            if (responseCode == 1) {
                // 请求成功
                if (callback != null) {
                    callback.onSuccess(request);
                }
            } else {
                // 请求失败
                throw new Exception("Response Error Code:" + responseCode);
            }
        } catch (SocketException e) {
            // 关闭当前 Socket，重试时重新建立连接
            closeSocket();
            // The retry runs only once: the socket is already nulled, so send reconnects, and any
            // failure here ends in onFailure without another attempt.
            try {
                connection.send(request);
                int responseCode = connection.readResponseCode();
                if (responseCode == 1) {
                    if (callback != null) {
                        callback.onSuccess(request);
                    }
                } else {
                    throw new Exception("Response Error Code:" + responseCode);
                }
            } catch (Throwable t) {
                closeSocket();
                // host and port are the values from the last endpoint that was picked; they are
                // null and 0 if none was ever resolved.
                request.reportError("", t.getMessage(), connection.host,connection.port);
                if (callback != null) {
                    callback.onFailure();
                }
            }
        } catch (Throwable ex) {
            // Reached without a retry for bad response codes, read timeouts and other non-socket
            // errors.
            closeSocket();
            request.reportError("", ex.getMessage(), connection.host,connection.port);
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    /**
     * Locks the connection, the same monitor send and readResponseCode hold, so the socket cannot
     * close mid-write. Close errors are ignored, and nulling the field makes the next send create
     * a fresh socket.
     */
    private void closeSocket() {
        synchronized (connection) {
            try {
                if (connection.socket != null) {
                    connection.socket.close();
                    connection.socket = null;
                }
            } catch (Exception ignored) {
            }
        }
    }
}
