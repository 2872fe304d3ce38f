// Stand-in for quotationpro's backend: an error that the router turns into the backend's error body.
package com.seldavik.quotationpro.server;

/**
 * A failed call. Errors the app reads from the body (validation, 402 free usage spent, 503
 * maintenance) go out as HTTP 200 with success=false and this code, which the repositories turn
 * into ApiErrorException(message, code); 401 goes out as HTTP 401, which Retrofit raises as
 * HttpException (SessionRepositoryImpl.logout and BaseActivity read that code).
 */
public class ApiError extends RuntimeException {
    public final int code;
    public final int httpStatus;

    public ApiError(int code, String message) {
        this(code, code == 401 ? 401 : 200, message);
    }

    public ApiError(int code, int httpStatus, String message) {
        super(message);
        this.code = code;
        this.httpStatus = httpStatus;
    }

    public static ApiError invalid(String message) {
        return new ApiError(422, message);
    }

    public static ApiError notFound(String what) {
        return new ApiError(404, what + " not found");
    }

    public static ApiError unauthorized() {
        return new ApiError(401, "Unauthorized");
    }
}
