/*
 * Stand-in for the Baidu TTS SDK (com.baidu.tts.client): a plain stand-in for the speech device.
 * Nothing is voiced; each utterance is reported as synthesized and spoken through the listener
 * callbacks, on the main thread.
 */
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One shared engine. speak() answers 0 and reports the utterance done; after release() (and
 * before initTts) it reports an error instead. The spoken texts are kept in order.
 */
public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_AUDIO_ENCODE = "aue";
    public static final String PARAM_AUDIO_RATE = "rate";
    public static final String AUDIO_ENCODE_PCM = "4";
    public static final String AUDIO_BITRATE_PCM = "7";
    public static final int ERROR_NOT_INITIALIZED = -100;

    private static final SpeechSynthesizer INSTANCE = new SpeechSynthesizer();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> spokenTexts = Collections.synchronizedList(new ArrayList<>());
    private SpeechSynthesizerListener listener;
    private boolean initialized;
    private int utteranceCount;

    public static SpeechSynthesizer getInstance() {
        return INSTANCE;
    }

    public int setAppId(String appId) {
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        return 0;
    }

    public void setContext(Context context) {
    }

    public int setParam(String key, String value) {
        return 0;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int initTts(TtsMode mode) {
        initialized = true;
        return 0;
    }

    public int speak(final String text) {
        final String id = String.valueOf(utteranceCount++);
        final SpeechSynthesizerListener l = listener;
        if (!initialized) {
            handler.post(() -> {
                if (l != null) l.onError(id, new SpeechError(ERROR_NOT_INITIALIZED, "engine not initialized"));
            });
            return ERROR_NOT_INITIALIZED;
        }
        spokenTexts.add(text);
        handler.post(() -> {
            if (l == null) return;
            int length = text == null ? 0 : text.length();
            l.onSynthesizeStart(id);
            l.onSynthesizeFinish(id);
            l.onSpeechStart(id);
            l.onSpeechProgressChanged(id, length);
            l.onSpeechFinish(id);
        });
        return 0;
    }

    public int stop() {
        return 0;
    }

    public int release() {
        initialized = false;
        return 0;
    }

    /** The texts handed to speak(), oldest first. */
    public List<String> getSpokenTexts() {
        return new ArrayList<>(spokenTexts);
    }
}
