/*
 * Stand-in for the Baidu TTS SDK (com.baidu.tts.client): a plain stand-in for the speech device.
 * Nothing is voiced; each utterance is reported as synthesized and spoken through the listener
 * callbacks, on the main thread.
 */
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE, OFFLINE, MIX
}
