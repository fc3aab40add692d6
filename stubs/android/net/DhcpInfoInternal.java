package android.net;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the old framework's android.net.DhcpInfoInternal, which SDK 35 no longer has: the
 * addresses of a link, turned into its LinkProperties.
 */
public class DhcpInfoInternal {
	public String ipAddress;
	public int prefixLength;
	public String dns1;
	public String dns2;
	private final List<RouteInfo> mRoutes = new ArrayList<RouteInfo>();

	public void addRoute(RouteInfo route) {
		mRoutes.add(route);
	}

	public LinkProperties makeLinkProperties() {
		LinkProperties p = new LinkProperties();
		p.addLinkAddress(new LinkAddress(NetworkUtils.numericToInetAddress(ipAddress), prefixLength));
		for (RouteInfo route : mRoutes) {
			p.addRoute(route);
		}
		for (String dns : new String[] {dns1, dns2}) {
			if (dns != null && !dns.isEmpty()) {
				p.addDnsServer(NetworkUtils.numericToInetAddress(dns));
			}
		}
		return p;
	}
}
