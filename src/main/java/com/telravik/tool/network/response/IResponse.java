package com.telravik.tool.network.response;

/**
 * The reply to a request to the backend: the parsed reply, or the status code and message of a failure.
 */
public interface IResponse<T> {

    void onSuccess(T t);

    /**
     * The code comes as text, so callers compare it as a string, not a number.
     */
    void onFailure(String code, String msg);
}
