/*
 * Checks what the launcher activity shows for a given Wi-Fi state and how it reacts to
 * connectivity and signal broadcasts, with all setup done through Launcher's helpers. Each test
 * sets the Wi-Fi before Launcher.launch, since the activity reads it on start. Some tests set it
 * again before a broadcast to change what the refresh finds. Views are read by id, and images are
 * compared by the drawable resource they were created from.
 */
package com.tallevia.allwifiinfofinal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private void wifi(boolean connected, String ip, int frequency) throws Exception {
		// Only the connection, IP and frequency vary; the fixed values give the expected "72
		// Mbps", "-60" and the quoted SSID below.
		Launcher.wifi(context, connected, "HomeNet", "00:11:22:33:44:55", "aa:bb:cc:dd:ee:ff", ip, 72, -60, frequency);
	}

	/** A connectivity broadcast telling that a network of the given type connected. */
	private void connectivityBroadcast(int type) {
		// The NetworkInfo travels in EXTRA_NETWORK_INFO; ignoresABroadcastForAnotherNetworkType
		// shows that its type decides whether the screen refreshes.
		Launcher.broadcast(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
				.putExtra(WifiManager.EXTRA_NETWORK_INFO, Launcher.network(type, true)));
	}

	private void rssiBroadcast(int rssi) {
		Launcher.broadcast(context, Launcher.rssiChanged(rssi));
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static int image(Activity activity, int id) {
		// Compares the resource id the drawable was loaded from, so no bitmap comparison is
		// needed.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void showsTheConnectedWifi() throws Exception {
		wifi(true, "192.168.1.10", 2437);
		Activity activity = Launcher.launch(context).get();

		assertEquals("CONNECTED", text(activity, R.id.Connected));
		assertEquals(R.drawable.connect, image(activity, R.id.imageView2));
		assertEquals("192.168.1.10", text(activity, R.id.Ip));
		assertEquals("\"HomeNet\"", text(activity, R.id.Ssid));
		assertEquals("00:11:22:33:44:55", text(activity, R.id.Bssid));
		assertEquals("aa:bb:cc:dd:ee:ff", text(activity, R.id.Mac));
		assertEquals("72 Mbps", text(activity, R.id.Speed));
		assertEquals("-60", text(activity, R.id.Rssi));
		assertEquals("2437", text(activity, R.id.frec));
		// 2437 MHz is expected as channel 6, that is (2437 - 2412) / 5 + 1.
		assertEquals("6", text(activity, R.id.channel));
	}

	@Test
	public void showsWifiDisconnected() throws Exception {
		wifi(false, "0.0.0.0", 2437);
		Activity activity = Launcher.launch(context).get();

		assertEquals("DIS-CONNECTED!", text(activity, R.id.Connected));
		assertEquals(R.drawable.disconnect, image(activity, R.id.imageView2));
		// With no connection the signal image is expected at zero and the fields below show "---",
		// while the MAC still shows.
		assertEquals(R.drawable.zero, image(activity, R.id.imageView1));
		for (int id : new int[] {R.id.Ip, R.id.Ssid, R.id.Bssid, R.id.Speed, R.id.Rssi}) {
			assertEquals("---", text(activity, id));
		}
		assertEquals("aa:bb:cc:dd:ee:ff", text(activity, R.id.Mac));
	}

	@Test
	public void refreshesOnAWifiConnectivityBroadcast() throws Exception {
		wifi(false, "0.0.0.0", 2437);
		Activity activity = Launcher.launch(context).get();

		// Changing the shadows alone updates nothing on screen; the broadcast next makes the
		// activity read them again, here giving channel 1 for 2412 MHz.
		wifi(true, "10.0.0.7", 2412);
		connectivityBroadcast(ConnectivityManager.TYPE_WIFI);

		assertEquals("CONNECTED", text(activity, R.id.Connected));
		assertEquals("10.0.0.7", text(activity, R.id.Ip));
		assertEquals("1", text(activity, R.id.channel));
	}

	@Test
	public void showsTheNewSignalOnAnRssiBroadcast() throws Exception {
		wifi(true, "192.168.1.10", 2437);
		Activity activity = Launcher.launch(context).get();

		rssiBroadcast(-70);

		assertEquals("-70", text(activity, R.id.Rssi));
		// A level of -70 dBm is expected to select the drawable named eight.
		assertEquals(R.drawable.eight, image(activity, R.id.imageView1));
	}

	@Test
	public void drivesTheAdThroughTheScreensLife() throws Exception {
		wifi(true, "192.168.1.10", 2437);
		ActivityController<? extends Activity> controller = Launcher.launch(context);
		// Pausing makes the ad log onPause, and back is then pressed on the paused activity.
		controller.pause();
		Activity activity = controller.get();
		activity.onBackPressed();

		List<String> calls = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StartApp")) {
			// Keeps each line's first word, up to a space or colon: "init developer ..." gives
			// init, and "showAd: no ad to show" gives showAd.
			calls.add(item.msg.split("[ :]")[0]);
		}
		assertEquals(List.of("init", "Banner", "showAd", "loadAd", "onResume", "onPause", "onBackPressed"),
				calls);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void decodesAnAddressWhoseLastOctetSetsTheSignBit() throws Exception {
		// 200 is above 127, so as a signed byte this octet has its top bit set; the text must
		// still read 200.
		wifi(true, "172.16.0.200", 2437);
		assertEquals("172.16.0.200", text(Launcher.launch(context).get(), R.id.Ip));
	}

	@Test
	public void numbersFiveGigahertzChannelsAndMarksOtherBands() throws Exception {
		// 5180 MHz is expected as channel 36, that is (5180 - 5000) / 5.
		wifi(true, "192.168.1.10", 5180);
		Activity activity = Launcher.launch(context).get();
		assertEquals("36", text(activity, R.id.channel));

		// 5900 MHz still shows as a frequency but is expected to give channel -1.
		wifi(true, "192.168.1.10", 5900);
		connectivityBroadcast(ConnectivityManager.TYPE_WIFI);
		assertEquals("5900", text(activity, R.id.frec));
		assertEquals("-1", text(activity, R.id.channel));
	}

	@Test
	public void mapsSignalLevelEdgesAndKeepsTheImageOutsideTheRange() throws Exception {
		wifi(true, "192.168.1.10", 2437);
		Activity activity = Launcher.launch(context).get();

		// -92 is the lowest level still shown as one, and -93 drops to zero; at -30 the text
		// updates but the image stays at zero from before.
		rssiBroadcast(-92);
		assertEquals(R.drawable.one, image(activity, R.id.imageView1));
		rssiBroadcast(-93);
		assertEquals(R.drawable.zero, image(activity, R.id.imageView1));
		rssiBroadcast(-30);
		assertEquals("-30", text(activity, R.id.Rssi));
		assertEquals(R.drawable.zero, image(activity, R.id.imageView1));
	}

	@Test
	public void ignoresABroadcastForAnotherNetworkType() throws Exception {
		wifi(false, "0.0.0.0", 2437);
		Activity activity = Launcher.launch(context).get();

		wifi(true, "192.168.1.10", 2437);
		// A connected mobile network must not refresh the screen, so it keeps the disconnected
		// state although the Wi-Fi shadow now says connected.
		connectivityBroadcast(ConnectivityManager.TYPE_MOBILE);

		assertEquals("DIS-CONNECTED!", text(activity, R.id.Connected));
	}
}
