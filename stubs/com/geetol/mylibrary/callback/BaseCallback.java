/*
 * Stand-in for the maker's SDK request callback (com.geetol.mylibrary.callback), which no registry
 * serves. HttpManager calls these on the main thread; T is the type the answer's JSON is parsed
 * into, read from the subclass's type argument.
 */
package com.geetol.mylibrary.callback;

import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseCallback<T> {

    /** Before the request starts. */
    public abstract void onBefore();

    /** The request could not be made. */
    public abstract void onFailure(Request request, Exception e);

    /** The answer came but could not be used. */
    public abstract void onError(Response response, int code, Exception e);

    /** The answer, parsed into T. */
    public abstract void onSuccess(Response response, T t);
}
