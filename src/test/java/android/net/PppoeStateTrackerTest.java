/*
 * Checks PppoeStateTracker scenario by scenario against the line that PppoeExample.userAndLine
 * describes, each test changing a setting or a pppoe.line.* property before dialing, or firing
 * interface events through NetworkManagementService. Results are read three ways: the messages the
 * target handler received, recorded in mSent, the pppoe_state of every broadcast in order, and the
 * tracker's own getters. setUp gives each test a fresh tracker of its own and runs the same host
 * and userAndLine steps as the example.
 */
package android.net;

import static android.net.PppoeExample.dialing;
import static android.net.PppoeExample.stickyState;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemProperties;
import android.provider.Settings;

import com.android.server.NetworkManagementService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PppoeStateTrackerTest {
	private Application mApp;
	private ContentResolver mResolver;
	private NetworkManagementService mNetd;
	private PppoeStateTracker mTracker;
	/** What ConnectivityService's handler was sent: "what state". */
	private final List<String> mSent = new ArrayList<String>();

	@Before
	public void setUp() {
		mApp = RuntimeEnvironment.getApplication();
		mResolver = mApp.getContentResolver();
		mNetd = PppoeExample.host(mApp);
		PppoeExample.userAndLine(mResolver);
		// Constructed directly rather than through getInstance, which the example uses.
		mTracker = new PppoeStateTracker();
		mTracker.startMonitoring(mApp, new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// Each message's obj is cast to NetworkInfo, so a message without one would throw
				// here; a connect is recorded as "1 CONNECTED".
				mSent.add(msg.what + " " + ((NetworkInfo) msg.obj).getDetailedState());
			}
		});
	}

	/** The pppoe_state of each PPPOE_STATE_CHANGE broadcast, in order. */
	private List<Integer> states() {
		List<Integer> states = new ArrayList<Integer>();
		// Every intent the application broadcast is listed, sticky or not, so these tests expect
		// nothing but PPPOE_STATE_CHANGE to be sent.
		for (Intent intent : shadowOf(mApp).getBroadcastIntents()) {
			states.add(intent.getIntExtra("pppoe_state", -1));
		}
		return states;
	}

	private void dial() throws Exception {
		// reconnect must return true here even for dials that fail later, because the failure is
		// reported by broadcast.
		dialing(() -> assertTrue(mTracker.reconnect()));
	}

	private void idle20s() throws Exception {
		// Moves the main looper's clock 20 seconds ahead, running delayed messages that fall due,
		// and joins any dial thread they start.
		dialing(() -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20)));
	}

	@Test
	public void dialConnectsOverThePpp0Session() throws Exception {
		dial();
		// Exactly one message with what 1, and broadcasts 5 then 0; the sticky copy holds the
		// last, 0.
		assertEquals(Arrays.asList("1 CONNECTED"), mSent);
		assertEquals(Arrays.asList(5, 0), states());
		assertEquals(0, stickyState(mApp));
		LinkProperties lp = mTracker.getLinkProperties();
		assertEquals("ppp0", lp.getInterfaceName());
		assertEquals(Arrays.asList(new LinkAddress("100.64.7.42/16")), lp.getLinkAddresses());
		// The default route goes through pppoe.line.gateway on ppp0, and the DNS servers keep the
		// dns1, dns2 order.
		assertEquals("[0.0.0.0/0 -> 100.64.0.1 ppp0 mtu 0]", lp.getRoutes().toString());
		assertEquals("[/192.0.2.53, /192.0.2.54]", lp.getDnsServers().toString());
		assertTrue(mTracker.isAvailable());
		assertTrue(mTracker.getConnectStatus());
		assertTrue(mNetd.getIpForwardingEnabled());
	}

	@Test
	public void missingUserNameOrPasswordFailsAndAllowsTheNextDial() throws Exception {
		// An empty user name and then an empty password each end in broadcasts 5 and 1, and the
		// second dial proceeding shows the first failure left the tracker able to dial again.
		Settings.Secure.putString(mResolver, "pppoe_user_name", "");
		dial();
		Settings.Secure.putString(mResolver, "pppoe_user_name", "alice");
		Settings.Secure.putString(mResolver, "pppoe_user_pass", "");
		dial();
		assertEquals(Arrays.asList(5, 1, 5, 1), states());
		assertFalse(mTracker.getConnectStatus());
	}

	@Test
	public void wrongPasswordIsReported() throws Exception {
		// connectPppoe returns 1 for a refused account, which this test expects to surface as
		// pppoe_state 2.
		Settings.Secure.putString(mResolver, "pppoe_user_pass", "guess");
		dial();
		assertEquals(Arrays.asList(5, 2), states());
		assertFalse(mTracker.getConnectStatus());
	}

	@Test
	public void unpluggedLineOrPppoeOffDialsNothing() {
		// The line now sits on eth1 while the settings name eth0, so getNetlinkStatus returns 0:
		// reconnect returns false with one broadcast of 7. With pppoe_on 0, reconnect returns
		// false and broadcasts nothing more.
		SystemProperties.set("pppoe.line.iface", "eth1");
		assertFalse(mTracker.reconnect());
		assertEquals(Arrays.asList(7), states());
		SystemProperties.set("pppoe.line.iface", "eth0");
		Settings.Secure.putInt(mResolver, "pppoe_on", 0);
		assertFalse(mTracker.reconnect());
		assertEquals(Arrays.asList(7), states());
	}

	@Test
	public void unansweredDialIsRetried20sLater() throws Exception {
		// With no gateway, connectPppoe returns -1 and the dial ends in 5, 1. Restoring the
		// gateway and turning auto-reconnect on lets the retry 20 seconds later connect, adding 5,
		// 0, and the Wi-Fi disguise setting stays 0.
		SystemProperties.set("pppoe.line.gateway", "");
		dial();
		assertEquals(Arrays.asList(5, 1), states());
		SystemProperties.set("pppoe.line.gateway", "100.64.0.1");
		Settings.Secure.putInt(mResolver, "pppoe_autoreconnect", 1);
		idle20s();
		assertEquals(Arrays.asList(5, 1, 5, 0), states());
		assertTrue(mTracker.getConnectStatus());
		assertEquals(0, Settings.Secure.getInt(mResolver, "ethernet_wifi_disguise", 0));
	}

	@Test
	public void noRetryWhenAutoReconnectIsOffOrWifiIsActive() throws Exception {
		// Auto-reconnect is off at the first failure, so idling brings no retry. The second
		// failure, with auto-reconnect on but Wi-Fi the active network, is not retried either,
		// giving 5, 1, 5, 1.
		SystemProperties.set("pppoe.line.gateway", "");
		dial();
		idle20s();
		Settings.Secure.putInt(mResolver, "pppoe_autoreconnect", 1);
		ConnectivityManager cm = (ConnectivityManager) mApp.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(new NetworkInfo(ConnectivityManager.TYPE_WIFI, 0, "WIFI", ""));
		dial();
		idle20s();
		assertEquals(Arrays.asList(5, 1, 5, 1), states());
	}

	@Test
	public void hangUpEndsTheSessionOnce() throws Exception {
		dial();
		// The first teardown returns true and adds broadcasts 3 and 4; a second returns false and
		// adds nothing, since the broadcast list at the end holds only those four.
		assertTrue(mTracker.teardown());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("1 CONNECTED", "1 DISCONNECTED"), mSent);
		assertEquals(Collections.emptyList(), mTracker.getLinkProperties().getLinkAddresses());
		assertTrue(mTracker.isTeardownRequested());
		assertFalse(mTracker.isAvailable());
		assertFalse(mTracker.teardown());
		assertEquals(Arrays.asList(5, 0, 3, 4), states());
	}

	@Test
	public void ethernetLinkDownTearsDown() throws Exception {
		mTracker.registerPppoeObserver();
		dial();
		// ppp0 coming up adds no broadcast; eth0 going down adds 7 and leaves the tracker
		// disconnected with a teardown requested.
		mNetd.notifyInterfaceLinkStateChanged("ppp0", true);
		mNetd.notifyInterfaceLinkStateChanged("eth0", false);
		assertEquals(Arrays.asList(5, 0, 7), states());
		assertFalse(mTracker.getConnectStatus());
		assertTrue(mTracker.isTeardownRequested());
	}

	@Test
	public void ppp0DownWhileEthernetIsUpIsAServerDisconnect() throws Exception {
		mTracker.registerPppoeObserver();
		dial();
		mNetd.notifyInterfaceLinkStateChanged("ppp0", true);
		// ppp0 going down with no eth0 down event adds 1 then 3.
		mNetd.notifyInterfaceLinkStateChanged("ppp0", false);
		assertEquals(Arrays.asList(5, 0, 1, 3), states());
		assertFalse(mTracker.getConnectStatus());
	}

	@Test
	public void ethernetLinkUpDialsOnlyWithEthernetOn() throws Exception {
		mTracker.registerPppoeObserver();
		// With ethernet_on 0, eth0 coming up is ignored. With it 1, the same event broadcasts 6
		// and starts a dial, which is why it runs inside dialing.
		Settings.Secure.putInt(mResolver, "ethernet_on", 0);
		mNetd.notifyInterfaceLinkStateChanged("eth0", true);
		assertEquals(Collections.emptyList(), states());
		Settings.Secure.putInt(mResolver, "ethernet_on", 1);
		dialing(() -> mNetd.notifyInterfaceLinkStateChanged("eth0", true));
		assertEquals(Arrays.asList(6, 5, 0), states());
		assertTrue(mTracker.getConnectStatus());
	}

	@Test
	public void onlyTheEthernetInterfaceBeingRemovedTearsDown() throws Exception {
		mTracker.registerPppoeObserver();
		dial();
		// Removing eth1 leaves the session up; removing eth0 adds 3 and ends it.
		mNetd.notifyInterfaceRemoved("eth1");
		assertTrue(mTracker.getConnectStatus());
		mNetd.notifyInterfaceRemoved("eth0");
		assertEquals(Arrays.asList(5, 0, 3), states());
		assertFalse(mTracker.getConnectStatus());
	}

	@Test
	public void onlyAnAddedInterfaceMatchingTheRegexDials() throws Exception {
		mTracker.registerPppoeObserver();
		// wlan0 being added sends nothing; eth0 being added dials through to 5, 0.
		mNetd.notifyInterfaceAdded("wlan0");
		assertEquals(Collections.emptyList(), states());
		dialing(() -> mNetd.notifyInterfaceAdded("eth0"));
		assertEquals(Arrays.asList(5, 0), states());
	}

	@Test
	public void unregisteredTrackerHearsNoEvents() throws Exception {
		mTracker.registerPppoeObserver();
		// After unregistering, netd no longer holds the observer, so neither event reaches the
		// tracker.
		mTracker.unregisterPppoeObserver();
		mNetd.notifyInterfaceLinkStateChanged("eth0", true);
		mNetd.notifyInterfaceAdded("eth0");
		assertEquals(Collections.emptyList(), states());
	}

	@Test
	public void wifiDisguiseReportsTheSessionAsWifi() throws Exception {
		dial();
		// The disguise is switched on after the dial and the tracker's answer follows it on the
		// next getNetworkInfo call: TYPE_WIFI and "WIFI" while it is 1, type 14 and "PPPOE" once
		// it is 0 again.
		Settings.Secure.putInt(mResolver, "ethernet_wifi_disguise", 1);
		NetworkInfo info = mTracker.getNetworkInfo();
		assertEquals(ConnectivityManager.TYPE_WIFI, info.getType());
		assertEquals("WIFI", info.getTypeName());
		assertEquals(NetworkInfo.DetailedState.CONNECTED, info.getDetailedState());
		assertTrue(info.isAvailable());
		Settings.Secure.putInt(mResolver, "ethernet_wifi_disguise", 0);
		info = mTracker.getNetworkInfo();
		assertEquals(14, info.getType());
		assertEquals("PPPOE", info.getTypeName());
	}
}
