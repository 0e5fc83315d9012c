/*
 * Receives an upload's outcome: the cloud access URL with the local path, or the failure.
 */
package com.dortezo.linphonelibrary.app.util.call;

public interface Callback {


    void onSuccess(String accessUrl, String localPath);

    void onError(Exception e);
}
