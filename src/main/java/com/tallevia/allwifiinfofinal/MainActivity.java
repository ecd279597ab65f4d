/*
 * Shows the device's current Wi-Fi connection details on one screen and keeps them up to date.
 * onCreate starts the ad SDK, inflates the layout, stores the views in fields, fills them once
 * through DisplayWifiState and then registers two receivers. Connectivity broadcasts re-run
 * DisplayWifiState for Wi-Fi networks, while signal-strength broadcasts update only the RSSI text
 * and the bar image. Both receivers write to the shared view fields, so those fields must be set
 * before registration. onDestroy unregisters both receivers, and the lifecycle overrides forward
 * to the ad object.
 */
package com.tallevia.allwifiinfofinal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class MainActivity extends Activity {
	
	/**
	 * Created with this activity at construction time; onResume, onPause and onBackPressed each
	 * pass their event on to it.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	
	@Override
	public void onResume() {
		super.onResume();
	    startAppAd.onResume(); // Call the onResume method
	}
	@Override
	public void onPause() {
	    super.onPause();
	    startAppAd.onPause(); // Call the onPause method
	}
	@Override
	public void onDestroy() {
	    super.onDestroy();
	    // Both receivers are registered once in onCreate, so each is unregistered here exactly
	    // once; unregistering a receiver that was never registered throws
	    // IllegalArgumentException.
	    unregisterReceiver(myWifiReceiver);
	    unregisterReceiver(myRssiChangeReceiver);
	}
			
	@Override
	public void onBackPressed() {
	    // The ad object gets the event before super.onBackPressed, which by default finishes the
	    // activity.
	    startAppAd.onBackPressed(); // Call the onBackPressed method
	    super.onBackPressed();
	}

	
	TextView textConnected;
	TextView textIp;
	ImageView im;
	/**
	 * Holds the last RSSI value delivered by the signal-strength broadcast; DisplayWifiState reads
	 * the RSSI straight from WifiInfo instead.
	 */
	int newRssi;
	TextView textSsid;
	TextView textBssid;
	TextView textMac;
	TextView textSpeed;
	TextView textRssi;
	ImageView im_con;
	TextView textfreq;
	TextView channel;
	/**
	 * Channel number that DisplayWifiState derives from the frequency, or -1 when the frequency is
	 * in neither band it handles.
	 */
	int cha;
	/**
	 * Runs on each RSSI_CHANGED_ACTION broadcast and updates only the RSSI text and the bar image,
	 * leaving the other fields to DisplayWifiState.
	 */
	private BroadcastReceiver myRssiChangeReceiver = new BroadcastReceiver(){

		@Override
		public void onReceive(Context context, Intent intent) {
			// If the broadcast carries no value under this key, 0 is used; 0 matches none of the
			// cases below, so the image stays as it was.
			newRssi = intent.getIntExtra("newRssi", 0);			
			textRssi.setText(String.valueOf(newRssi));
			// Each image covers three consecutive dBm values, for example -59, -60 and -61 all
			// give eleven. The band for one is four values wide (-89 to -92). Any value above -35
			// or below -95 leaves the image unchanged.
			if (newRssi == -35) im.setImageResource(R.drawable.nineteen); else
			if (newRssi == -36) im.setImageResource(R.drawable.nineteen); else
			if (newRssi == -37) im.setImageResource(R.drawable.nineteen); else
			if (newRssi == -38) im.setImageResource(R.drawable.eighteen); else
			if (newRssi == -39) im.setImageResource(R.drawable.eighteen); else
			if (newRssi == -40) im.setImageResource(R.drawable.eighteen); else
			if (newRssi == -41) im.setImageResource(R.drawable.seventeen); else
			if (newRssi == -42) im.setImageResource(R.drawable.seventeen); else
			if (newRssi == -43) im.setImageResource(R.drawable.seventeen); else
			if (newRssi == -44) im.setImageResource(R.drawable.sixteen); else
			if (newRssi == -45) im.setImageResource(R.drawable.sixteen); else
			if (newRssi == -46) im.setImageResource(R.drawable.sixteen); else
			if (newRssi == -47) im.setImageResource(R.drawable.fifteen); else
			if (newRssi == -48) im.setImageResource(R.drawable.fifteen); else
			if (newRssi == -49) im.setImageResource(R.drawable.fifteen); else
			if (newRssi == -50) im.setImageResource(R.drawable.fourteen); else
			if (newRssi == -51) im.setImageResource(R.drawable.fourteen); else
			if (newRssi == -52) im.setImageResource(R.drawable.fourteen); else
			if (newRssi == -53) im.setImageResource(R.drawable.thirteen); else
			if (newRssi == -54) im.setImageResource(R.drawable.thirteen); else
			if (newRssi == -55) im.setImageResource(R.drawable.thirteen); else
			if (newRssi == -56) im.setImageResource(R.drawable.twelve); else
			if (newRssi == -57) im.setImageResource(R.drawable.twelve); else
			if (newRssi == -58) im.setImageResource(R.drawable.twelve); else
			if (newRssi == -59) im.setImageResource(R.drawable.eleven); else
			if (newRssi == -60) im.setImageResource(R.drawable.eleven); else
			if (newRssi == -61) im.setImageResource(R.drawable.eleven); else
			if (newRssi == -62) im.setImageResource(R.drawable.ten); else
			if (newRssi == -63) im.setImageResource(R.drawable.ten); else
			if (newRssi == -64) im.setImageResource(R.drawable.ten); else
			if (newRssi == -65) im.setImageResource(R.drawable.nine); else
			if (newRssi == -66) im.setImageResource(R.drawable.nine); else
			if (newRssi == -67) im.setImageResource(R.drawable.nine); else
			if (newRssi == -68) im.setImageResource(R.drawable.eight); else
			if (newRssi == -69) im.setImageResource(R.drawable.eight); else
			if (newRssi == -70) im.setImageResource(R.drawable.eight); else
			if (newRssi == -71) im.setImageResource(R.drawable.seven); else
			if (newRssi == -72) im.setImageResource(R.drawable.seven); else
			if (newRssi == -73) im.setImageResource(R.drawable.seven); else
			if (newRssi == -74) im.setImageResource(R.drawable.six); else
			if (newRssi == -75) im.setImageResource(R.drawable.six); else
			if (newRssi == -76) im.setImageResource(R.drawable.six); else
			if (newRssi == -77) im.setImageResource(R.drawable.five); else
			if (newRssi == -78) im.setImageResource(R.drawable.five); else
			if (newRssi == -79) im.setImageResource(R.drawable.five); else
			if (newRssi == -80) im.setImageResource(R.drawable.four); else
			if (newRssi == -81) im.setImageResource(R.drawable.four); else
			if (newRssi == -82) im.setImageResource(R.drawable.four); else
			if (newRssi == -83) im.setImageResource(R.drawable.three); else
			if (newRssi == -84) im.setImageResource(R.drawable.three); else
			if (newRssi == -85) im.setImageResource(R.drawable.three); else
			if (newRssi == -86) im.setImageResource(R.drawable.two); else
			if (newRssi == -87) im.setImageResource(R.drawable.two); else
			if (newRssi == -88) im.setImageResource(R.drawable.two); else
			if (newRssi == -89) im.setImageResource(R.drawable.one); else
			if (newRssi == -90) im.setImageResource(R.drawable.one); else
			if (newRssi == -91) im.setImageResource(R.drawable.one); else
			if (newRssi == -92) im.setImageResource(R.drawable.one); else
			if (newRssi == -93) im.setImageResource(R.drawable.zero); else
			if (newRssi == -94) im.setImageResource(R.drawable.zero); else
			if (newRssi == -95) im.setImageResource(R.drawable.zero); 
			
			
		}
		
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The SDK is initialised before the layout is inflated and before the ad object below is
		// asked to show or load.
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);//put in beginning
		
		setContentView(R.layout.activity_main);
		
		startAppAd.showAd();
		startAppAd.loadAd();
		
		textConnected = (TextView) findViewById(R.id.Connected);
		textIp = (TextView) findViewById(R.id.Ip);	
		im = (ImageView) findViewById(R.id.imageView1);
		textSsid = (TextView) findViewById(R.id.Ssid);
		textBssid = (TextView) findViewById(R.id.Bssid);
		textMac = (TextView) findViewById(R.id.Mac);
		
		textSpeed = (TextView) findViewById(R.id.Speed);
		textRssi = (TextView) findViewById(R.id.Rssi);
		im_con = (ImageView) findViewById(R.id.imageView2);
		textfreq = (TextView) findViewById(R.id.frec);
		channel = (TextView) findViewById(R.id.channel);
		
		
		// Runs after every view lookup so no field it writes is still null, and before the
		// receivers are registered so the screen is filled before the first broadcast arrives.
		DisplayWifiState();
		
		
		this.registerReceiver(this.myWifiReceiver, 
				new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		this.registerReceiver(this.myRssiChangeReceiver, 
				new IntentFilter(WifiManager.RSSI_CHANGED_ACTION));
		
	}
	/**
	 * Reads the Wi-Fi NetworkInfo and the current WifiInfo. The MAC text is set whether or not the
	 * device is connected. The connected branch fills the address, names, speed, RSSI, frequency
	 * and channel. Otherwise those text fields show dashes and the bar image shows zero.
	 */
	@SuppressLint("NewApi") private void DisplayWifiState(){

		
		ConnectivityManager myConnManager = 
				(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo myNetworkInfo = myConnManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		WifiManager myWifiManager = (WifiManager)getSystemService (Context.WIFI_SERVICE);
		WifiInfo myWifiInfo = myWifiManager.getConnectionInfo();
		
		textMac.setText(myWifiInfo.getMacAddress());

		if (myNetworkInfo.isConnected())
		{
			int myIp = myWifiInfo.getIpAddress();
			im_con.setImageResource(R.drawable.connect);
			textConnected.setText("CONNECTED");
			textConnected.setGravity(Gravity.CENTER);
			
			// Address is little-endian; treat it as unsigned so high octets stay positive
			int intMyIp3 = myIp>>>24;
			int intMyIp3mod = myIp&0xFFFFFF;
			
			// Each step splits off one byte. For example, 0x0101A8C0 gives 1 as the top byte and
			// leaves 0x01A8C0; dividing gives 1 and leaves 0xA8C0; that splits into 168 and 192.
			// Printed lowest byte first, this gives 192.168.1.1.
			int intMyIp2 = intMyIp3mod/0x10000;
			int intMyIp2mod = intMyIp3mod%0x10000;
			
			int intMyIp1 = intMyIp2mod/0x100;
			int intMyIp0 = intMyIp2mod%0x100;
			
			textIp.setText(
					String.valueOf(intMyIp0)
					+"." + String.valueOf(intMyIp1)
					+"." + String.valueOf(intMyIp2)
					+"." + String.valueOf(intMyIp3));
			
			textSsid.setText(myWifiInfo.getSSID());
			textBssid.setText(myWifiInfo.getBSSID());
			// The speed number is joined with the units string that the platform defines in
			// WifiInfo.
			textSpeed.setText(String.valueOf(myWifiInfo.getLinkSpeed())+" "+WifiInfo.LINK_SPEED_UNITS);
			textRssi.setText(String.valueOf(myWifiInfo.getRssi()));
			textfreq.setText(String.valueOf(myWifiInfo.getFrequency())); 
			
			
			int fr = myWifiInfo.getFrequency();
			            if (fr >= 2412 && fr <= 2484)
			            {
			                // Each 2.4 GHz channel is 5 MHz above the last, counting from 1 at
			                // 2412; for example, 2437 gives 25/5 + 1 = 6. Integer division drops
			                // any remainder. Channel 14, at 2484, breaks the spacing.
			                this.cha = fr == 2484 ? 14 : (fr - 2412) / 5 + 1;
			            }
			            else if (fr >= 5170 && fr <= 5825)
			            {
			                // 5 GHz channels also step by 5 MHz, with 5170 mapped to 34; for
			                // example, 5180 gives 10/5 + 34 = 36.
			                this.cha = (fr - 5170) / 5 + 34;
			            }
			            else
			            	this.cha = -1;
			        
			// Shows -1 when the frequency falls outside both ranges above.
			channel.setText(String.valueOf(cha));
			
		}
		else
		{
			im_con.setImageResource(R.drawable.disconnect);
			im.setImageResource(R.drawable.zero);
			textConnected.setText("DIS-CONNECTED!");
			textIp.setText("---");
			textSsid.setText("---");
			textBssid.setText("---");
			textSpeed.setText("---");
			textRssi.setText("---");	
		}
	}
	
	/**
	 * Registered for CONNECTIVITY_ACTION, so it fires for changes on any network type; only Wi-Fi
	 * changes refresh the screen.
	 */
	private BroadcastReceiver myWifiReceiver
	= new BroadcastReceiver(){

		@Override
		public void onReceive(Context context, Intent intent) {
			// Takes the NetworkInfo that the connectivity broadcast carries in its extras.
			NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);

			if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI){
				DisplayWifiState();
				}

		}
		
	};
	
}
