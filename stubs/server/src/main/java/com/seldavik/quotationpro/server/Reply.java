// Stand-in for quotationpro's backend: what a handler answers (the BaseResponse envelope or raw bytes).
package com.seldavik.quotationpro.server;

/**
 * A handler may return any object (sent as BaseResponse.data with message "Success"), or a Reply
 * to set the message, or to send raw bytes (a file download).
 */
public final class Reply {
    final Object data;
    final String message;
    final byte[] bytes;
    final String contentType;
    final String fileName;

    private Reply(Object data, String message, byte[] bytes, String contentType, String fileName) {
        this.data = data;
        this.message = message;
        this.bytes = bytes;
        this.contentType = contentType;
        this.fileName = fileName;
    }

    public static Reply ok(Object data, String message) {
        return new Reply(data, message, null, null, null);
    }

    public static Reply file(byte[] bytes, String contentType, String fileName) {
        return new Reply(null, null, bytes, contentType, fileName);
    }
}
