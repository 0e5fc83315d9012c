package com.dortezo.linphonelibrary.core

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.util.Log
import com.dortezo.linphonelibrary.callback.PhoneCallback
import com.dortezo.linphonelibrary.receiver.MyCoreService
import org.linphone.core.Call
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import org.linphone.core.Factory
import org.linphone.core.ProxyConfig
import org.linphone.core.Reason
import org.linphone.core.RegistrationState
import java.util.concurrent.CopyOnWriteArrayList

/**
 * One Linphone core for the process: the SIP account, the calls, mic and speaker. Call states reach
 * the registered PhoneCallbacks on the main thread.
 */
class LinphoneManager private constructor(context: Context) {

    private val appContext = context.applicationContext
    val core: Core = Factory.instance().createCore(null, null, appContext)
    private val callbacks = CopyOnWriteArrayList<PhoneCallback>()
    private val audioManager = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /** The call in progress, null when there is none. */
    val call: Call?
        get() = core.currentCall

    private val coreListener = object : CoreListenerStub() {
        override fun onCallStateChanged(core: Core, call: Call, state: Call.State, message: String) {
            Log.i("LinphoneManager", "call state: $state $message")
            when (state) {
                Call.State.IncomingReceived -> callbacks.forEach { it.incomingCall(call) }
                Call.State.OutgoingInit -> callbacks.forEach { it.outgoingInit(call) }
                Call.State.Connected -> callbacks.forEach { it.callConnected(call) }
                Call.State.End -> callbacks.forEach { it.callEnd(call) }
                Call.State.Released -> callbacks.forEach { it.callReleased(call) }
                Call.State.Error -> callbacks.forEach { it.error(message) }
                else -> {}
            }
        }

        override fun onRegistrationStateChanged(core: Core, proxyConfig: ProxyConfig, state: RegistrationState, message: String) {
            Log.i("LinphoneManager", "registration: $state $message")
            if (state == RegistrationState.Failed) callbacks.forEach { it.error(message) }
        }
    }

    init {
        core.addListener(coreListener)
        core.start()
        try {
            appContext.startService(Intent(appContext, MyCoreService::class.java))
        } catch (e: IllegalStateException) {
            Log.i("LinphoneManager", "core service not started: $e")
        }
    }

    fun addCallback(callback: PhoneCallback) {
        if (!callbacks.contains(callback)) callbacks.add(callback)
    }

    fun removeCallback(callback: PhoneCallback) {
        callbacks.remove(callback)
    }

    /** Registers the SIP account (extension number and password at domain:port), replacing any earlier one. */
    fun login(username: String, password: String, domain: String, port: String = "", transport: String = "udp") {
        removeInvalidProxyConfig()
        val host = if (port.isEmpty()) domain else "$domain:$port"
        core.addAuthInfo(Factory.instance().createAuthInfo(username, null, password, null, null, domain))
        val proxyConfig = core.createProxyConfig()
        proxyConfig.setIdentityAddress(Factory.instance().createAddress("sip:$username@$domain"))
        proxyConfig.setServerAddr("sip:$host;transport=${transport.lowercase()}")
        proxyConfig.enableRegister(true)
        core.addProxyConfig(proxyConfig)
        core.setDefaultProxyConfig(proxyConfig)
    }

    /** True while the default account is registered. */
    fun isRegistered(): Boolean = core.defaultProxyConfig?.state == RegistrationState.Ok

    /** Drops every SIP account and its credentials (logout, or the account no longer valid). */
    fun removeInvalidProxyConfig() {
        core.proxyConfigList.forEach { core.removeProxyConfig(it) }
        core.clearAllAuthInfo()
    }

    /** Calls a number (completed with the account's domain) or a SIP URI. */
    fun startCall(number: String): Call? {
        val address = core.interpretUrl(number) ?: return null
        return core.inviteAddress(address)
    }

    fun answerCall(call: Call) {
        call.accept()
    }

    fun declineCall(call: Call) {
        call.decline(Reason.Declined)
    }

    fun terminateCall(call: Call) {
        call.terminate()
    }

    /** Hangs up the call in progress, if any. */
    fun hangUp() {
        call?.terminate()
    }

    fun micEnabled(): Boolean = core.isMicEnabled

    fun enableMic(enable: Boolean) {
        core.isMicEnabled = enable
    }

    fun speakerEnabled(): Boolean = audioManager.isSpeakerphoneOn

    fun enableSpeaker(enable: Boolean) {
        audioManager.isSpeakerphoneOn = enable
    }

    companion object {
        @Volatile
        private var instance: LinphoneManager? = null

        fun getInstance(context: Context): LinphoneManager {
            return instance ?: synchronized(this) {
                instance ?: LinphoneManager(context).also { instance = it }
            }
        }
    }
}
