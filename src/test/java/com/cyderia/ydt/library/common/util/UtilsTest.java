package com.cyderia.ydt.library.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.baidu.tts.client.SpeechSynthesizer;
import com.cyderia.ydt.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** The distance calculator's lookups and failure, speech and the number and time texts the screens show. */
public class UtilsTest extends AppTestBase {

    private static Object distance(DistanceCalculator calculator) {
        List<Object> out = new ArrayList<>();
        calculator.setOnCalculateListener(new DistanceCalculator.OnCalculateListener() {
            @Override
            public void onCompleted(int distance) {
                out.add(distance);
            }

            @Override
            public void onError(String error) {
                out.add(error);
            }
        });
        calculator.startCalculate();
        await(() -> !out.isEmpty());
        return out.get(0);
    }

    @Test
    public void distanceBetweenPlacesAndPoints() {
        Context context = RuntimeEnvironment.getApplication();
        DistanceCalculator byName = new DistanceCalculator(context);
        byName.setFromPlace("上海市 浦东新区");
        byName.setToPlace("北京市 朝阳区");
        assertTrue(distance(byName) instanceof Integer);

        // a set point is used as it is; only the other place is looked up
        LatLonPoint here = new LatLonPoint(31.2, 121.5);
        DistanceCalculator fromHere = new DistanceCalculator(context);
        fromHere.setFromPoint(here);
        fromHere.setToPlace("上海市浦东新区");
        assertTrue(distance(fromHere) instanceof Integer);
        assertSame(here, fromHere.getFromPoint());

        DistanceCalculator unknown = new DistanceCalculator(context);
        unknown.setFromPlace("无此地");
        unknown.setToPoint(new LatLonPoint(31.2, 121.5));
        assertEquals("get 无此地 LatLng fail", distance(unknown));
    }

    @Test
    public void speakerSpeaksOneTextAtATime() {
        List<String> before = SpeechSynthesizer.getInstance().getSpokenTexts();
        Speaker speaker = new Speaker(RuntimeEnvironment.getApplication());
        int[] finished = new int[1];
        speaker.setOnSpeakFinishListener(() -> finished[0]++);
        speaker.speak("您有新的货源");
        speaker.speak("被丢弃");
        await(() -> finished[0] == 1);
        speaker.release();
        // the engine stays released until this Speaker speaks again
        assertEquals(SpeechSynthesizer.ERROR_NOT_INITIALIZED, SpeechSynthesizer.getInstance().speak("释放后"));
        await(() -> finished[0] == 2);
        speaker.speak("安全支付提醒");
        await(() -> finished[0] == 3);
        List<String> spoken = SpeechSynthesizer.getInstance().getSpokenTexts();
        assertEquals(Arrays.asList("您有新的货源", "安全支付提醒"), spoken.subList(before.size(), spoken.size()));
    }

    @Test
    public void numberAndTimeTexts() {
        assertEquals("3", NumberUtils.format(3.0));
        assertEquals("2.5", NumberUtils.format(2.5));
        assertEquals("12.50", NumberUtils.formatMoney(12.5));
        assertEquals("0.00", NumberUtils.formatMoney(null));
        assertEquals(7, NumberUtils.parseIntSafe(" 7 ", 0));
        assertEquals(999, NumberUtils.parseIntSafe("abc", 999));
        assertEquals(0, NumberUtils.parseDoubleSafe(null), 0);
        assertEquals("a,b", Utils.join(Arrays.asList("a", null, "", "b"), ","));
        assertEquals(Arrays.asList("1", "2"), Utils.split("1,,2"));
        assertEquals("138****5678", Utils.encryptPhone("13812345678"));

        long now = System.currentTimeMillis();
        assertEquals("0分0秒", TimeUtils.getTimeLeftStr(new Date(now - 5000), 0));
        assertEquals("1分30秒", TimeUtils.getTimeLeftStr(new Date(now + 89_500), 0));
        assertEquals("2小时3分", TimeUtils.getTimeLeftStr(null, 7384));
        assertEquals("1天1小时", TimeUtils.getTimeLeftStr(null, 90061));
        assertEquals("2026-01-02", TimeUtils.getTime(TimeUtils.SDF_YMD, TimeUtils.parse("2026-01-02 10:00:00", TimeUtils.SDF_ALL)));
        assertNull(TimeUtils.parse("bad", TimeUtils.SDF_YMD));
    }
}
