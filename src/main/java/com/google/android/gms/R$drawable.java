/*
 * Holds a fixed table of named int constants for sign-in button, plus-one and "powered by" images,
 * with no methods or state. Callers read the fields directly, and every value is distinct.
 */
package com.google.android.gms;

/**
 * Being final, the class cannot be subclassed, and each field is a compile-time constant that the
 * compiler copies into any class using it. A changed value therefore reaches callers only after
 * they are recompiled.
 */
public final class R$drawable {
	/**
	 * The 24 sign-in constants run without a gap from 2130837632 to 2130837655, in listed order.
	 */
	public static final int common_signin_btn_icon_dark = 2130837632;
	public static final int common_signin_btn_icon_disabled_dark = 2130837633;
	public static final int common_signin_btn_icon_disabled_focus_dark = 2130837634;
	public static final int common_signin_btn_icon_disabled_focus_light = 2130837635;
	public static final int common_signin_btn_icon_disabled_light = 2130837636;
	public static final int common_signin_btn_icon_focus_dark = 2130837637;
	public static final int common_signin_btn_icon_focus_light = 2130837638;
	public static final int common_signin_btn_icon_light = 2130837639;
	public static final int common_signin_btn_icon_normal_dark = 2130837640;
	public static final int common_signin_btn_icon_normal_light = 2130837641;
	public static final int common_signin_btn_icon_pressed_dark = 2130837642;
	public static final int common_signin_btn_icon_pressed_light = 2130837643;
	public static final int common_signin_btn_text_dark = 2130837644;
	public static final int common_signin_btn_text_disabled_dark = 2130837645;
	public static final int common_signin_btn_text_disabled_focus_dark = 2130837646;
	public static final int common_signin_btn_text_disabled_focus_light = 2130837647;
	public static final int common_signin_btn_text_disabled_light = 2130837648;
	public static final int common_signin_btn_text_focus_dark = 2130837649;
	public static final int common_signin_btn_text_focus_light = 2130837650;
	public static final int common_signin_btn_text_light = 2130837651;
	public static final int common_signin_btn_text_normal_dark = 2130837652;
	public static final int common_signin_btn_text_normal_light = 2130837653;
	public static final int common_signin_btn_text_pressed_dark = 2130837654;
	public static final int common_signin_btn_text_pressed_light = 2130837655;
	/**
	 * These four values continue at 2130837714, leaving a gap after the sign-in block.
	 */
	public static final int ic_plusone_medium_off_client = 2130837714;
	public static final int ic_plusone_small_off_client = 2130837715;
	public static final int ic_plusone_standard_off_client = 2130837716;
	public static final int ic_plusone_tall_off_client = 2130837717;
	/**
	 * This dark and light pair takes the next two values in ascending order, 2130837733 and
	 * 2130837734.
	 */
	public static final int powered_by_google_dark = 2130837733;
	public static final int powered_by_google_light = 2130837734;
}
