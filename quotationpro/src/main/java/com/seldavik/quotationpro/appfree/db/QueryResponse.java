/*
 * Callback for an asynchronous query: onSuccess receives the result of type T, and onFailure
 * receives an error message.
 */
package com.seldavik.quotationpro.appfree.db;

public interface QueryResponse<T> {
    void onSuccess(T data);

    void onFailure(String errorMessage);
}
