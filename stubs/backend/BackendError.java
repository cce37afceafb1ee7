// Part of the stand-in for the app's backend server: an answer with an envelope code other than
// 200 (500 for a refused request, 401 for a missing or unknown token) and its message.
package backend;

public class BackendError extends Exception {

    final int code;

    BackendError(int code, String message) {
        super(message);
        this.code = code;
    }

    /** A refused request: envelope code 500. */
    static BackendError refused(String message) {
        return new BackendError(500, message);
    }
}
