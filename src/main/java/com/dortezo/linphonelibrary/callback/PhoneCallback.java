/*
 * Base for call event listeners; every hook has an empty default, so subclasses override only the
 * events they need.
 */
package com.dortezo.linphonelibrary.callback;

import org.linphone.core.Call;

public abstract class PhoneCallback {

    public void incomingCall(Call call){
    }
    public void outgoingInit(Call call){}
    public void callConnected(Call call){}
    public void callReleased(Call call){}


    public void callEnd(Call call){}

    public void error(String msg){}
}
