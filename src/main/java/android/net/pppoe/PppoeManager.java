package android.net.pppoe;

import android.content.Context;
import android.os.SystemProperties;
import android.provider.Settings;

/**
 * The "pppoe" system service. The user's choices are read from Settings.Secure; the addresses of
 * an open session from the pppoe.<iface>.* properties that the dialer publishes.
 */
public class PppoeManager {
	private Context mContext;

	public PppoeManager(Context context) {
		mContext = context;
	}

	/**
	 * Null when the setting was never written.
	 */
	public String getDatabaseInterfaceName() {
		return Settings.Secure.getString(mContext.getContentResolver(), "pppoe_ifname");
	}

	/** 1 when PPPoE is enabled. */
	public int getPppoeState() {
		return Settings.Secure.getInt(mContext.getContentResolver(), "pppoe_on", 0);
	}

	public int getPppoeAutoReconnectState() {
		return Settings.Secure.getInt(mContext.getContentResolver(), "pppoe_autoreconnect", 0);
	}

	/**
	 * iface goes into the key as given, e.g. "ppp0" reads pppoe.ppp0.ipaddr; an unset property
	 * gives "", not null.
	 */
	public String getIpaddr(String iface) {
		return SystemProperties.get("pppoe." + iface + ".ipaddr");
	}

	public String getNetmask(String iface) {
		return SystemProperties.get("pppoe." + iface + ".netmask");
	}

	public String getGateway(String iface) {
		return SystemProperties.get("pppoe." + iface + ".gateway");
	}
}
