/*
 * Launches the app's launcher activity under Robolectric with a Wi-Fi state built from system
 * properties, then prints the shown texts and image resource names after launch and after each
 * simulated signal change. The wifi method fills the shadowed WifiManager and ConnectivityManager
 * before launch, because the activity reads them as it starts. The broadcast method later delivers
 * intents and drains the main looper, so the screen is updated before print walks it.
 * MainActivityTest reuses wifi, network, launch, broadcast and rssiChanged.
 */
package com.tallevia.allwifiinfofinal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.net.InetAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * Starts the app under Robolectric as a phone does, with the phone's Wi-Fi taken from system
 * properties (see the README), and prints the screen after the start and after each signal
 * broadcast. Run by the README's start command; its name keeps it out of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	/** Sets the phone's Wi-Fi; a null value leaves WifiInfo's own default. */
	static void wifi(Context context, boolean connected, String ssid, String bssid, String mac,
			String ip, Integer speed, Integer rssi, Integer frequency) throws Exception {
		// The connected flag only shapes the NetworkInfo below; the WifiInfo keeps the SSID,
		// addresses and levels passed even when disconnected.
		WifiInfo info = ShadowWifiInfo.newInstance();
		ShadowWifiInfo shadow = shadowOf(info);
		if (ssid != null) shadow.setSSID(ssid);
		if (bssid != null) shadow.setBSSID(bssid);
		if (mac != null) shadow.setMacAddress(mac);
		if (ip != null) shadow.setInetAddress(InetAddress.getByName(ip));
		if (speed != null) shadow.setLinkSpeed(speed);
		if (rssi != null) shadow.setRssi(rssi);
		if (frequency != null) shadow.setFrequency(frequency);
		// A later call replaces both the connection info and the Wi-Fi NetworkInfo, which is how
		// tests change the Wi-Fi after the app has started.
		shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, connected));
	}

	static NetworkInfo network(int type, boolean connected) {
		// Detailed and coarse state come from one flag, so they always agree; subtype is 0 and the
		// network is always available.
		return ShadowNetworkInfo.newInstance(
				connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				type, 0, true,
				connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
	}

	/** Starts the app as the home screen does, from the manifest's launch intent, through resume. */
	static ActivityController<? extends Activity> launch(Context context) throws Exception {
		// This is null when the manifest names no launcher activity, and the next line then throws
		// NullPointerException.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> main =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup runs create, start, postCreate and resume, so the activity has already read the
		// Wi-Fi state set beforehand.
		return Robolectric.buildActivity(main, intent).setup();
	}

	static void broadcast(Context context, Intent intent) {
		context.sendBroadcast(intent);
		// Delivery is queued on the main looper; idling it runs the receivers now, so callers can
		// read updated views on return.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Intent rssiChanged(int rssi) {
		return new Intent(WifiManager.RSSI_CHANGED_ACTION).putExtra("newRssi", rssi);
	}

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		Context context = RuntimeEnvironment.getApplication();
		String ssid = System.getProperty("ssid");
		// Wi-Fi counts as connected only when ssid is set; Integer.getInteger gives null for a
		// missing or unparsable number, keeping WifiInfo's default.
		wifi(context, ssid != null, ssid, System.getProperty("bssid"), System.getProperty("mac"),
				System.getProperty("ip"), Integer.getInteger("speed"), Integer.getInteger("rssi"),
				Integer.getInteger("freq"));

		Activity activity = launch(context).get();
		print("After the start", activity);
		String signal = System.getProperty("signal", "");
		// An empty value is skipped because "".split(",") yields one empty string that parseInt
		// rejects; "-70, -92" sends -70 then -92.
		for (String rssi : signal.isEmpty() ? new String[0] : signal.split(",")) {
			broadcast(context, rssiChanged(Integer.parseInt(rssi.trim())));
			print("After the signal broadcast " + rssi.trim(), activity);
		}

		activity.onBackPressed();
		System.out.println("Back pressed: the screen " + (activity.isFinishing() ? "closed" : "stayed open"));
	}

	private static void print(String heading, Activity activity) {
		System.out.println("== " + heading);
		print(activity.findViewById(R.id.scrollView1));
	}

	private static void print(View view) {
		// With this order, any TextView subclass prints as text, and views that are none of the
		// three, like a plain View, print nothing.
		if (view instanceof TextView) {
			System.out.println(name(view, view.getId()) + ": " + ((TextView) view).getText());
		} else if (view instanceof ImageView) {
			Drawable drawable = ((ImageView) view).getDrawable();
			System.out.println(name(view, view.getId()) + ": "
					+ (drawable == null ? "(none)" : name(view, shadowOf(drawable).getCreatedFromResId())));
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
		}
	}

	/**
	 * getResourceEntryName throws for an id with no resource, so a printed view without an id
	 * aborts the dump.
	 */
	private static String name(View view, int id) {
		return view.getResources().getResourceEntryName(id);
	}
}
