// Stand-in server for the app's backend: a failed request, answered as {"error": {...}} with an HTTP status.
package stubserver;

/** Thrown by a handler; the server turns it into the app's error object. */
final class ApiError extends RuntimeException {
    final int status;
    final int code;

    ApiError(int status, int code, String message) {
        super(message);
        this.status = status;
        this.code = code;
    }

    /** 401: the app maps it to ServerException, drops its token and signs the device in again. */
    static ApiError unauthorized(String message) {
        return new ApiError(401, 401, message);
    }

    /** 400: the app reads the error object from the body (mapException). */
    static ApiError badRequest(int code, String message) {
        return new ApiError(400, code, message);
    }

    static ApiError notFound(String what) {
        return new ApiError(404, 404, "not found: " + what);
    }
}
