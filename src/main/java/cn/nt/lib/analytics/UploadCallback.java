/*
 * Receives the result of a sent request: the parsed response on success, or a message on failure.
 */
package cn.nt.lib.analytics;

public interface UploadCallback<T> {
    void onSuccess(T response);

    void onFailure(String msg);
}
