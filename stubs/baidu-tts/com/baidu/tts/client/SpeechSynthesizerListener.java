/*
 * Stand-in for the Baidu TTS SDK (com.baidu.tts.client): a plain stand-in for the speech device.
 * Nothing is voiced; each utterance is reported as synthesized and spoken through the listener
 * callbacks, on the main thread.
 */
package com.baidu.tts.client;

public interface SpeechSynthesizerListener {
    void onSynthesizeStart(String utteranceId);

    void onSynthesizeDataArrived(String utteranceId, byte[] audioData, int progress, int engineType);

    void onSynthesizeFinish(String utteranceId);

    void onSpeechStart(String utteranceId);

    void onSpeechProgressChanged(String utteranceId, int progress);

    void onSpeechFinish(String utteranceId);

    void onError(String utteranceId, SpeechError error);
}
