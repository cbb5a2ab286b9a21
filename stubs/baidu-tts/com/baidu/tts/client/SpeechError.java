/*
 * Stand-in for the Baidu TTS SDK (com.baidu.tts.client): a plain stand-in for the speech device.
 * Nothing is voiced; each utterance is reported as synthesized and spoken through the listener
 * callbacks, on the main thread.
 */
package com.baidu.tts.client;

public class SpeechError {
    public int code;
    public String description;

    public SpeechError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "(" + code + ")" + description;
    }
}
