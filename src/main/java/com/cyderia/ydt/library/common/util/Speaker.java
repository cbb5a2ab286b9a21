package com.cyderia.ydt.library.common.util;

import android.content.Context;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.cyderia.ydt.library.AppConfig;
import com.cyderia.ydt.library.LibApp;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 文字转语音
 */
public class Speaker implements SpeechSynthesizerListener {
    private OnSpeakFinishListener onSpeakFinishListener;
    private SpeechSynthesizer speechSynthesizer;
    private AtomicBoolean speaking = new AtomicBoolean(false);
    private boolean released;

    /**
     * Only the application context is passed on, so the synthesizer never holds an Activity.
     */
    public Speaker(Context context){
        init(context.getApplicationContext());
    }

    private void init(Context context){
        speechSynthesizer = SpeechSynthesizer.getInstance();
        speechSynthesizer.setAppId(AppConfig.SPEECH_APP_ID);
        speechSynthesizer.setApiKey(AppConfig.SPEECH_API_KEY, AppConfig.SPEECH_SECRET_KEY);
        speechSynthesizer.setContext(context);
        speechSynthesizer.setParam(SpeechSynthesizer.PARAM_AUDIO_ENCODE, SpeechSynthesizer.AUDIO_ENCODE_PCM);
        speechSynthesizer.setParam(SpeechSynthesizer.PARAM_AUDIO_RATE, SpeechSynthesizer.AUDIO_BITRATE_PCM);
        speechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");
        speechSynthesizer.setSpeechSynthesizerListener(this);
        // Initialization runs last, after the parameters and the listener are in place.
        speechSynthesizer.initTts(TtsMode.ONLINE);
    }

    /**
     * 开始朗读
     *
     * @param text
     */
    public void speak(String text) {
        // Only one utterance runs at a time. A call made while speaking is dropped, not queued.
        // The flag is cleared in onSpeechFinish, onError and stop(). The engine is shared, so this
        // Speaker takes its callbacks back before speaking.
        if (speaking.compareAndSet(false, true)) {
            // After release the synthesizer is set up again here, so this Speaker can still speak.
            // The setup uses the context from LibApp.
            if (released) {
                released = false;
                init(LibApp.getApp());
            }
            speechSynthesizer.setSpeechSynthesizerListener(this);
            speechSynthesizer.speak(text);
        }
    }

    /**
     * 停止
     */
    public void stop() {
        speechSynthesizer.stop();
        speaking.set(false);
    }

    /**
     * 释放资源
     */
    public void release() {
        stop();
        speechSynthesizer.release();
        released = true;
    }

    @Override
    public void onSynthesizeStart(String s) {
        //开始合成
    }

    @Override
    public void onSynthesizeDataArrived(String s, byte[] bytes, int i, int i1) {

    }

    @Override
    public void onSynthesizeFinish(String s) {

    }

    @Override
    public void onSpeechStart(String s) {

    }

    @Override
    public void onSpeechProgressChanged(String s, int i) {

    }

    @Override
    public void onSpeechFinish(String s) {
        speaking.set(false);

        if (onSpeakFinishListener != null) {
            onSpeakFinishListener.onSpeakFinish();
        }
    }

    @Override
    public void onError(String s, SpeechError speechError) {
        // An error clears the flag and notifies the listener the same way a normal finish does.
        speaking.set(false);

        if (onSpeakFinishListener != null) {
            onSpeakFinishListener.onSpeakFinish();
        }
    }

    public void setOnSpeakFinishListener(OnSpeakFinishListener onSpeakFinishListener) {
        this.onSpeakFinishListener = onSpeakFinishListener;
    }

    public interface OnSpeakFinishListener {
        void onSpeakFinish();
    }
}
