/*
 * Screen measurements and unit conversions as static helpers. Size queries read the default
 * display through the passed Context's window manager or resources. The navigation and dp helpers
 * use LibApp.getApp() instead, so that app must be set up before they run. getNavigationAreaHeight
 * subtracts the usable display height from the real height, which is read by reflection. The
 * conversions scale by density for dp or by scaledDensity for sp; some round to the nearest whole
 * pixel and others truncate.
 */
package com.cyderia.ydt.library.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.cyderia.ydt.library.LibApp;

import java.lang.reflect.Method;

/**
 * 屏幕相关辅助类
 * 
 */
public class ScreenUtils{

	/**
	 * 获取屏幕宽度
	 *
	 * @param context
	 * @return
     */
	public static int getScreenWidth(Context context)
	{
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		// getMetrics gives the usable size, which can leave out system decorations such as a
		// navigation bar; getRealScreenHeight reads the full size.
		wm.getDefaultDisplay().getMetrics(outMetrics);
		return outMetrics.widthPixels;
	}

	/**
	 * 获取屏幕高度
	 *
	 * @param context
	 * @return
	 */
	public static int getScreenHeight(Context context)
	{
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		return outMetrics.heightPixels;
	}

	/**
	 * 获取状态栏高度
	 *
	 * @param context
	 * @return
	 */
	public static int getStatusHeight(Context context)
	{
		// The result stays -1 if the internal dimen class or its field can't be read by
		// reflection.
		int statusHeight = -1;
		try
		{
			Class<?> clazz = Class.forName("com.android.internal.R$dimen");
			Object object = clazz.newInstance();
			int height = Integer.parseInt(clazz.getField("status_bar_height")
					.get(object).toString());
			statusHeight = context.getResources().getDimensionPixelSize(height);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return statusHeight;
	}

	/**
	 * 获取屏幕的真实高度
	 * @param context
	 * @return
	 */
	public static int getRealScreenHeight(Context context) {
		// The window manager is read as a system service, so any context may be passed.
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		// The result stays 0 if the reflective getRealMetrics call fails.
		int realHeight = 0;
		try {
			Class c = Class.forName("android.view.Display");
			Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
			method.invoke(display, dm);
			realHeight = dm.heightPixels;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return realHeight;
	}

	/**
	 * 获取底部虚拟导航区域高度
	 * @return
	 */
	public static int getNavigationAreaHeight(){
		int realHeight = getRealScreenHeight(LibApp.getApp());
		int screenHeight = getScreenHeight(LibApp.getApp());
		// Example: a real height of 2340 and a usable height of 2210 give 130 px. If the
		// reflective read fails, the real height is 0 and the result is negative.
		return realHeight - screenHeight;
	}

	/**
	 * 获取底部导航栏高度
	 * @return
	 */
	public static int getNavigationBarrH() {
		Resources resources = LibApp.getApp().getResources();
		int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
		// getIdentifier returns 0 when the system has no such dimen, and looking up id 0 throws
		// Resources.NotFoundException.
		return resources.getDimensionPixelOffset(resourceId);
	}

	/**
	 * 根据手机的分辨率从 dip 的单位 转成为 px(像素)
	 *
	 * @param dipValue
	 * @return
	 */
	public static int dip2px(float dipValue)
	{
		final float scale = LibApp.getApp().getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to nearest: 10.3 dp at density 3.0 is 30.9, which
		// gives 31.
		return (int) (dipValue * scale + 0.5f);
	}

	public static int px2dip(float pxValue)
	{
		final float scale = LibApp.getApp().getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	public static int dp2px(float dpValue)
	{
		float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, LibApp.getApp()
				.getResources().getDisplayMetrics());
		// The cast truncates, unlike dip2px: the same 10.3 dp at density 3.0 gives 30.
		return (int) size;
	}

    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font scale: 14 sp at a scaled density of 3.3 is 46.2,
        // which is cast to 46.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context
                .getResources().getDisplayMetrics());
        return (int) size;
    }

	public static float px2dp(Context context, float pxValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Returns the unrounded float, unlike px2dip: 31 px at density 3.0 gives about 10.33.
		return pxValue / scale;
	}

	public static float px2sp(Context context, float pxValue) {
		float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return (pxValue / fontScale);
	}
}
