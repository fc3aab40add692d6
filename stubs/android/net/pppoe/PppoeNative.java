package android.net.pppoe;

import android.os.SystemProperties;

/**
 * Stand-in for the vendor's native PPPoE dialer (pppd over the kernel's PPP) and for the ISP's
 * access concentrator at the other end of the line, none of which this machine has. The line is
 * described by the pppoe.line.* properties, as a cable and an ISP would give it: iface (the
 * Ethernet port it is plugged into), gateway (the concentrator; empty: none answers), user and pass
 * (the account it accepts), ipaddr, netmask, dns1 and dns2 (what it assigns). An open session is
 * published as pppoe.ppp0.*, as pppd's ip-up does.
 */
public class PppoeNative {
	private static final String LINE = "pppoe.line.";
	private static final String SESSION = "pppoe.ppp0.";
	private static final String[] ASSIGNED = {"ipaddr", "netmask", "gateway", "dns1", "dns2"};

	/** 1 when the line is plugged into iface, else 0. */
	public static int getNetlinkStatus(String iface) {
		return SystemProperties.get(LINE + "iface").equals(iface) ? 1 : 0;
	}

	/** 0 connected, 1 account refused, 3 a session is already up, -1 nothing answers. */
	public static synchronized int connectPppoe(String iface, String user, String pass) {
		if (0 == getNetlinkStatus(iface) || SystemProperties.get(LINE + "gateway").isEmpty()) {
			return -1;
		}
		if (isSessionUp()) {
			return 3;
		}
		if (!SystemProperties.get(LINE + "user").equals(user)
				|| !SystemProperties.get(LINE + "pass").equals(pass)) {
			return 1;
		}
		for (String key : ASSIGNED) {
			SystemProperties.set(SESSION + key, SystemProperties.get(LINE + key));
		}
		return 0;
	}

	/** false when no session is up. */
	public static synchronized boolean disconnectPppoe() {
		if (!isSessionUp()) {
			return false;
		}
		for (String key : ASSIGNED) {
			SystemProperties.set(SESSION + key, "");
		}
		return true;
	}

	private static boolean isSessionUp() {
		return !SystemProperties.get(SESSION + "ipaddr").isEmpty();
	}
}
