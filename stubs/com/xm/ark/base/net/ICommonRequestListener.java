/*
 * Stand-in for the ad SDK (com.xm.ark): the callback a request answers through.
 */
package com.xm.ark.base.net;

public interface ICommonRequestListener<T> {

    void onSuccess(T result);

    void onFail(String message);
}
