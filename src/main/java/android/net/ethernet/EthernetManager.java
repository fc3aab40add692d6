package android.net.ethernet;

import android.content.Context;
import android.provider.Settings;

/**
 * The "ethernet" system service: the Ethernet switch and the Wi-Fi disguise, both kept in
 * Settings.Secure.
 */
public class EthernetManager {
	/**
	 * Read by getWifiDisguiseState and written by setWifiDisguise as 1 or 0; an unset key reads as
	 * 0.
	 */
	private static final String WIFI_DISGUISE = "ethernet_wifi_disguise";
	private Context mContext;

	public EthernetManager(Context context) {
		mContext = context;
	}

	/**
	 * An unset key reads as 0, so Ethernet counts as off until the setting is written.
	 */
	public int getEthernetPersistedState() {
		return Settings.Secure.getInt(mContext.getContentResolver(), "ethernet_on", 0);
	}

	public int getWifiDisguiseState() {
		return Settings.Secure.getInt(mContext.getContentResolver(), WIFI_DISGUISE, 0);
	}

	public void setWifiDisguise(boolean enable) {
		Settings.Secure.putInt(mContext.getContentResolver(), WIFI_DISGUISE, enable ? 1 : 0);
	}
}
