package android.net;

import android.content.Context;
import android.os.Handler;

/**
 * Stand-in for the old framework's android.net.NetworkStateTracker, which SDK 35 no longer has:
 * the interface through which ConnectivityService drives each network's tracker.
 */
public interface NetworkStateTracker {
	void startMonitoring(Context context, Handler target);

	boolean reconnect();

	boolean teardown();

	boolean setRadio(boolean turnOn);

	boolean isAvailable();

	NetworkInfo getNetworkInfo();

	LinkProperties getLinkProperties();

	LinkCapabilities getLinkCapabilities();

	String getTcpBufferSizesPropName();

	void setUserDataEnable(boolean enabled);

	void setPolicyDataEnable(boolean enabled);

	boolean isPrivateDnsRouteSet();

	void privateDnsRouteSet(boolean enabled);

	boolean isDefaultRouteSet();

	void defaultRouteSet(boolean enabled);

	boolean isTeardownRequested();

	void setTeardownRequested(boolean isRequested);

	void setDependencyMet(boolean met);

	void captivePortalCheckComplete();
}
