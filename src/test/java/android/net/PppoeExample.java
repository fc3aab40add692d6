/*
 * Runs one PPPoE session through PppoeStateTracker under Robolectric, from dial to hang-up, and
 * prints what the tracker reports at each end. The static helpers are shared with
 * PppoeStateTrackerTest and are used in a set order: host registers the managers and netd,
 * userAndLine writes the settings and the pppoe.line.* properties that PppoeNative reads, and only
 * then is startMonitoring called. Dialing runs on another thread, so dialing waits for that thread
 * and then runs the main looper before anything is read back. A LoaderInfo round trip through a
 * Parcel ends the run.
 */
package android.net;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ethernet.EthernetManager;
import android.net.pppoe.PppoeManager;
import android.os.Handler;
import android.os.INetworkManagementService;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.SystemProperties;
import android.os.dvb.LoaderInfo;
import android.provider.Settings;

import com.android.server.NetworkManagementService;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

/**
 * Does the system server's part and runs the PPPoE tracker from dial to hang-up:
 * mvn -q test -Dtest=PppoeExample
 */
@RunWith(RobolectricTestRunner.class)
public class PppoeExample {
	/**
	 * stickyState asks for the sticky broadcast of this action.
	 */
	static final String ACTION = "android.net.pppoe.PPPOE_STATE_CHANGE";

	/**
	 * Unlike Runnable, a step may throw, so lambdas can call reconnect or the notify* methods,
	 * which declare RemoteException.
	 */
	interface Step {
		void run() throws Exception;
	}

	/** Registers the vendor's managers and publishes netd, as the system server does at boot. */
	static NetworkManagementService host(Application app) {
		// setSystemService makes getSystemService("pppoe") and getSystemService("ethernet") on
		// this application return these managers.
		shadowOf(app).setSystemService("pppoe", new PppoeManager(app));
		shadowOf(app).setSystemService("ethernet", new EthernetManager(app));
		NetworkManagementService netd = new NetworkManagementService();
		// A ServiceManager lookup of "network_management" now yields netd; it is returned so
		// callers can fire interface events and read the IP forwarding switch.
		ShadowServiceManager.addBinderService("network_management", INetworkManagementService.class, netd);
		return netd;
	}

	/** What the user's settings hold, and the line that the ISP provides on eth0. */
	static void userAndLine(ContentResolver resolver) {
		// The settings and the line both name eth0, so PppoeNative.getNetlinkStatus("eth0")
		// returns 1, and the stored account matches pppoe.line.user and pass, so connectPppoe
		// returns 0 and copies ipaddr, netmask, gateway, dns1 and dns2 to pppoe.ppp0.*. Tests
		// change one of these values to make a dial fail.
		Settings.Secure.putString(resolver, "pppoe_ifname", "eth0");
		Settings.Secure.putString(resolver, "pppoe_user_name", "alice");
		Settings.Secure.putString(resolver, "pppoe_user_pass", "open sesame");
		Settings.Secure.putInt(resolver, "pppoe_on", 1);
		Settings.Secure.putInt(resolver, "ethernet_on", 1);
		SystemProperties.set("pppoe.line.iface", "eth0");
		SystemProperties.set("pppoe.line.gateway", "100.64.0.1");
		SystemProperties.set("pppoe.line.user", "alice");
		SystemProperties.set("pppoe.line.pass", "open sesame");
		SystemProperties.set("pppoe.line.ipaddr", "100.64.7.42");
		SystemProperties.set("pppoe.line.netmask", "255.255.0.0");
		SystemProperties.set("pppoe.line.dns1", "192.0.2.53");
		SystemProperties.set("pppoe.line.dns2", "192.0.2.54");
	}

	/** Takes a step that may start the dial thread, waits (bounded) for it, then runs the main looper. */
	static void dialing(Step step) throws Exception {
		// Threads alive before the step are remembered so that only new ones are joined; a thread
		// that has already ended is simply not found.
		Set<Thread> before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
		step.run();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// New threads that have not been named are called "Thread-N"; each such thread gets up
			// to 10 seconds, so a hung dial cannot stall the run.
			if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
				thread.join(10000);
			}
		}
		// Whatever the dial thread posted to main-looper handlers is delivered only here; without
		// this the assertions would see state from before the dial.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The pppoe_state of the sticky PPPOE_STATE_CHANGE broadcast. */
	static int stickyState(Context context) {
		// Registering a null receiver returns the current sticky intent, or null if none was sent,
		// so call this only after a PPPOE_STATE_CHANGE broadcast; -1 means the extra was missing.
		return context.registerReceiver(null, new IntentFilter(ACTION)).getIntExtra("pppoe_state", -1);
	}

	@Test
	public void run() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		NetworkManagementService netd = host(app);
		userAndLine(app.getContentResolver());
		// Plays ConnectivityService by printing the obj of each message the tracker sends it.
		Handler connectivityService = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				System.out.println("ConnectivityService got " + msg.obj);
			}
		};
		PppoeStateTracker tracker = PppoeStateTracker.getInstance();
		tracker.startMonitoring(app, connectivityService);
		tracker.registerPppoeObserver();

		// reconnect's result is not checked here; dialing waits for the dial before the printouts.
		dialing(tracker::reconnect);
		System.out.println("NetworkInfo: " + tracker.getNetworkInfo());
		System.out.println("LinkProperties: " + tracker.getLinkProperties());
		System.out.println("pppoe_state: " + stickyState(app));
		System.out.println("IP forwarding: " + netd.getIpForwardingEnabled());

		// The idle that follows delivers the message the hang-up posts to the handler.
		tracker.teardown();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("NetworkInfo: " + tracker.getNetworkInfo());
		System.out.println("LinkProperties: " + tracker.getLinkProperties());
		System.out.println("pppoe_state: " + stickyState(app));

		LoaderInfo info = new LoaderInfo();
		info.factoryID = 0x1A2B;
		info.hardwareVer = 3;
		info.softVer = 17;
		info.startSN = 1000;
		info.endSN = 1999;
		info.downloadDate = 20261212;
		info.currentSN = 1500;
		info.pid = 0x1FF0;
		// writeToParcel leaves the position at the end of the data, so it is reset to 0 before
		// reading; recycle returns the parcel to the pool, after which it must not be read.
		Parcel parcel = Parcel.obtain();
		info.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		LoaderInfo back = LoaderInfo.CREATOR.createFromParcel(parcel);
		parcel.recycle();
		System.out.println("LoaderInfo: factoryID=" + back.factoryID + " hardwareVer=" + back.hardwareVer
				+ " softVer=" + back.softVer + " startSN=" + back.startSN + " endSN=" + back.endSN
				+ " downloadDate=" + back.downloadDate + " currentSN=" + back.currentSN + " pid=" + back.pid);
	}
}
