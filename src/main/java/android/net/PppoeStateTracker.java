/*
 * Tracks a PPPoE session dialed over an Ethernet interface and reports its state to a connectivity
 * handler and to broadcast receivers. startMonitoring must run first, because it fills the static
 * service references, the interface regex and the interface name that reconnect, connectPppoe and
 * the observer read. Link callbacks from the network-management observer drive connecting
 * (resetInterface, then interfaceAdded, then reconnect) and tearing down (stopInterface, then
 * interfaceRemoved, then teardown). reconnect starts a background thread that calls the native
 * dialer and, on success, builds LinkProperties from ppp0's address, netmask, gateway and DNS
 * properties. Failures schedule delayed retries on mPppoeAutoReconnectHandler, and the link and
 * connect flags are static, so every instance shares them.
 */
package android.net;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ethernet.EthernetManager;
import android.net.pppoe.PppoeManager;
import android.net.pppoe.PppoeNative;
import android.os.Handler;
import android.os.IBinder;
import android.os.INetworkManagementService;
import android.os.Message;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.os.SystemProperties;
import android.provider.Settings;
import android.util.Log;

import com.android.internal.R;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Serves as the PPPoE NetworkStateTracker; getInstance hands out one shared instance, though the
 * public constructor can still create others.
 */
public class PppoeStateTracker extends Handler implements NetworkStateTracker {

	private static final String TAG = "PppoeStateTracker";
	private static final String NETWORKTYPE = "PPPOE";
	/**
	 * PPPOE Event define
	 */
	public static final int EVENT_PPPOE_CONNECT_SUCCESSED             = 0;
	public static final int EVENT_PPPOE_CONNECT_FAILED                = 1;
	public static final int EVENT_PPPOE_CONNECT_FAILED_WRONG_PASSWORD = 2;
	public static final int EVENT_PPPOE_DISCONNECT_SUCCESSED          = 3;
	public static final int EVENT_PPPOE_DISCONNECT_FAILED             = 4;
	public static final int EVENT_PPPOE_CONNECTING                    = 5;
	public static final int EVENT_PHY_LINK_UP                         = 6;
	public static final int EVENT_PHY_LINK_DOWN                       = 7;
	
	/**auto reconnect switch*/
	public static final int AUTORECONNECT = 1;
	public static final int RECONNECT = 2;
	public static final int AUTO_RECONNECT_TIME = 20000;

	private LinkProperties mLinkProperties;
	private LinkCapabilities mLinkCapabilities;
	private NetworkInfo mNetworkInfo;

	/**
	 * mIface is the Ethernet interface read by setInterfaceFromDatabase, pIface is the ppp
	 * interface whose addresses form the link properties, and sIfaceMatch is the regex that
	 * interfaceAdded requires.
	 */
	private static String mIface = "";
	private static final String pIface = "ppp0";
	private static String sIfaceMatch = "";
    private AtomicBoolean mPrivateDnsRouteSet = new AtomicBoolean(false);
    private AtomicBoolean mDefaultRouteSet = new AtomicBoolean(false);
    private AtomicBoolean mTeardownRequested = new AtomicBoolean(false);
	private Handler mCsHandler;
	private Context mContext;
	private static NotificationManager mNotificationManager; // for pppoe notify
	private InterfaceObserver mInterfaceObserver;
	/**
	 * mLinkUp follows the physical link of mIface and pLinkUp follows ppp0; mConnectStatus is true
	 * from a successful dial until teardown, and mIsConnecting stops reconnect from starting a
	 * second dial thread.
	 */
	private static boolean mLinkUp;
	private static boolean pLinkUp;
	private static boolean mConnectStatus;
	private static boolean mIsConnecting;
	private static IBinder mNetworkManagementServiceBinder;
	private static INetworkManagementService mNetworkManagementService;
	private static PppoeManager mPppoeManager;
	private static PppoeStateTracker sInstance;
	private static EthernetManager mEthernetManager; 
	private static ConnectivityManager mConnectivityManager;
	private static boolean DEBUG = false;

	public PppoeStateTracker() {
		// Availability starts false and only reconnect sets it true; because the flags below are
		// static, constructing a second tracker also resets the state of the existing one.
		mNetworkInfo = new NetworkInfo(14, 0, NETWORKTYPE, "");
		mLinkProperties = new LinkProperties();
		mLinkCapabilities = new LinkCapabilities();
		mLinkUp = false;
		mConnectStatus = false;
		mIsConnecting = false;
		mNetworkInfo.setIsAvailable(false);
		setTeardownRequested(false);
	}

	/**
	 * Receives interface callbacks from the network management service and turns link changes of
	 * mIface and ppp0 into events, teardowns and reconnects on the shared tracker.
	 */
	private static class InterfaceObserver extends INetworkManagementEventObserver.Stub {
		private PppoeStateTracker mTracker;

		InterfaceObserver(PppoeStateTracker tracker) {
			super();
			mTracker = tracker;
		}

		public void interfaceStatusChanged(String iface, boolean up) {
			Log.d(TAG, "Interface status changed: " + iface + (up ? "up" : "down"));
		}

		public void interfaceLinkStateChanged(String iface, boolean up) {
			if(DEBUG) Log.i(TAG, "interfaceLinkStateChanged Interface " + iface + " link " + (up ? "up" : "down"));
			if(DEBUG) Log.i(TAG, "mIface: "+mIface+" mLinkUp: "+mLinkUp );
			// Only the two tracked interfaces update the flags; a callback for any other interface
			// still runs the checks below against the previous values.
			if (mIface.equals(iface)) {
				mLinkUp = up;
			}
			if (pIface.equals(iface)) {
				pLinkUp = up;
			}
			// Ethernet up, ppp0 down and still marked connected means the session ended while the
			// wire stayed in place. For example, when the server hangs up, ppp0 goes down with
			// mLinkUp and mConnectStatus both true, so a failed event is sent and the session is
			// torn down; the return skips the PHY checks below.
			if (mLinkUp && (!pLinkUp) && mConnectStatus) {	// server disconnect the user
				
				Log.i(TAG, "Server disconnect, send EVENT_PPPOE_CONNECT_FAILED event!");
					mTracker.postNotification(EVENT_PPPOE_CONNECT_FAILED);
					mTracker.stopInterface();
					return;
				
			}
			Log.d(TAG, "Interface " + iface + " link " + (up ? "up" : "down"));
			if(DEBUG) Log.i(TAG, "mLinkUp[" + mLinkUp + "], mConnectStatus[" + mConnectStatus + "], mIface[" + mIface
					+ "], iface[" + iface + "]");
			
			// A link-up on mIface while not connected redials only if the Ethernet persisted state
			// is nonzero; resetInterface goes through interfaceAdded, so mIface must also match
			// sIfaceMatch.
			if (mLinkUp && (!mConnectStatus) && (mIface.equals(iface)) 
					&& (0 != mEthernetManager.getEthernetPersistedState())) {
				Log.i(TAG, "PHY Link Up, send EVENT_PHY_LINK_UP");
				mTracker.postNotification(EVENT_PHY_LINK_UP);
				mTracker.resetInterface();
			} else if ((!mLinkUp) && mConnectStatus && mIface.equals(iface)) {
				Log.i(TAG, "PHY Link Down, send EVENT_PHY_LINK_DOWN");
				
				mTracker.postNotification(EVENT_PHY_LINK_DOWN);
				mTracker.stopInterface();
			}
		}

		public void interfaceAdded(String iface) {
			mTracker.interfaceAdded(iface);
		}

		public void interfaceRemoved(String iface) {
			mTracker.interfaceRemoved(iface);
		}

		public void limitReached(String limitName, String iface) {
			// Ignored.
		}

		public void interfaceClassDataActivityChanged(int transportType, boolean active, long tsNanos, int uid) {
			// Ignored.
		}

		public void addressUpdated(String iface, LinkAddress address) {
			// Ignored.
		}

		public void addressRemoved(String iface, LinkAddress address) {
			// Ignored.
		}

		public void interfaceDnsServerInfo(String iface, long lifetime, String[] servers) {
			// Ignored.
		}

		public void routeUpdated(RouteInfo route) {
			// Ignored.
		}

		public void routeRemoved(RouteInfo route) {
			// Ignored.
		}
	}

	/**
	 * Names that do not match the configured regex are ignored, so interfaces outside the pattern
	 * never start a dial.
	 */
	private synchronized void interfaceAdded(String iface) {
		if (!checkInterfaceName(iface)) {
			return;
		}
		reconnect();
	}

	/**
	 * Removal of any interface other than mIface leaves the session alone.
	 */
	private void interfaceRemoved(String iface) {
		if (!iface.equals(mIface)) {
			return;
		}
		teardown();
	}

	public boolean checkInterfaceName(String iface) {
		return (iface.matches(sIfaceMatch));
	}

	/**
	 * Needs startMonitoring first, since it creates mInterfaceObserver and the service proxy; a
	 * RemoteException is only logged, so the tracker then receives no link callbacks.
	 */
	public void registerPppoeObserver() {
		try {
			mNetworkManagementService.registerObserver(mInterfaceObserver);
			if(DEBUG) Log.i(TAG, "register InterfaceObserver Success!");
		} catch (RemoteException e) {
			Log.e(TAG, "Could not register InterfaceObserver " + e);
		}
	}

	public void unregisterPppoeObserver() {
		try {
			mNetworkManagementService.unregisterObserver(mInterfaceObserver);
			if(DEBUG) Log.i(TAG, "unregister InterfaceObserver Success!");
		} catch (RemoteException e) {
			Log.e(TAG, "Could not unregister InterfaceObserver " + e);
		}
	}

	/**
	 * Dials on a new thread so the caller, which holds the tracker lock, does not block on the
	 * native call. Every exit path except result 3 clears mIsConnecting, so reconnect can start a
	 * new attempt afterwards.
	 */
	private synchronized void connectPppoe() {
		Thread pppoeThread = new Thread(new Runnable() {
			public void run() {
				if (mConnectStatus) {
					mIsConnecting = false;
					return;
				}
				
				postNotification(EVENT_PPPOE_CONNECTING);
				if (null == mIface || 0 == mIface.length()) {
					Log.e(TAG, "data store error, pppoe_ifname is null");
					postNotification(EVENT_PPPOE_CONNECT_FAILED);
					mConnectStatus = false;
					mIsConnecting = false;
					return;
				}
				// Credentials come from Settings.Secure; a missing or empty user name or password
				// ends the attempt with a failed event and no retry.
				String user = Settings.Secure.getString(mContext.getContentResolver(),"pppoe_user_name");
				if (null == user || 0 == user.length()) {
					Log.e(TAG, "data store error, pppoe_user_name is null");
					postNotification(EVENT_PPPOE_CONNECT_FAILED);
					mConnectStatus = false;
					mIsConnecting = false;
					return;
				}
				String pass = Settings.Secure.getString(mContext.getContentResolver(),"pppoe_user_pass");
				if (null == pass || 0 == pass.length()) {
					Log.e(TAG, "data store error, pppoe_user_pass is null");
					postNotification(EVENT_PPPOE_CONNECT_FAILED);
					mConnectStatus = false;
					mIsConnecting = false;
					return;
				}

				if (DEBUG){
					Log.i(TAG, "ifname[" + mIface + "],user[" + user + "]");
				}
				int result = -1;
				// If another thread marked the session connected in the meantime, result stays -1
				// and falls into the generic error branch.
				if (!mConnectStatus) {
					result = PppoeNative.connectPppoe(mIface, user, pass);
				}
				// The connectivity handler receives CONNECTED before the link properties are
				// rebuilt, so a getLinkProperties call right after it may still see the old
				// values.
				if (EVENT_PPPOE_CONNECT_SUCCESSED == result) {
					mNetworkInfo.setDetailedState(NetworkInfo.DetailedState.CONNECTED, null, null);
					Message msg = mCsHandler.obtainMessage(1, 
							mNetworkInfo);
					msg.sendToTarget();
					postNotification(EVENT_PPPOE_CONNECT_SUCCESSED);
					mConnectStatus = true;
					mIsConnecting = false;

					// build the link properties from the addresses of the ppp interface
					DhcpInfoInternal dhcpInfoInternal = new DhcpInfoInternal();
					dhcpInfoInternal.ipAddress = mPppoeManager.getIpaddr(pIface);
					InetAddress netmask = NetworkUtils.numericToInetAddress(mPppoeManager.getNetmask(pIface));
					int netmaskInt = NetworkUtils.inetAddressToInt((Inet4Address) netmask);
					dhcpInfoInternal.prefixLength = NetworkUtils.netmaskIntToPrefixLength(netmaskInt);
					
					InetAddress iRoute = NetworkUtils.numericToInetAddress(mPppoeManager.getGateway(pIface));
					
					dhcpInfoInternal.addRoute(new RouteInfo(iRoute));
					// DNS servers come from the system properties pppoe.ppp0.dns1 and
					// pppoe.ppp0.dns2.
					dhcpInfoInternal.dns1 = SystemProperties.get("pppoe." + pIface + ".dns1");
					dhcpInfoInternal.dns2 = SystemProperties.get("pppoe." + pIface + ".dns2");
					
					mLinkProperties = dhcpInfoInternal.makeLinkProperties();
					mLinkProperties.setInterfaceName(pIface);
					
					try {
						// A failure to enable IP forwarding is only logged; the session still
						// counts as connected.
						mNetworkManagementService.setIpForwardingEnabled(true);
					} catch (RemoteException e) {
						Log.e(TAG, "pppoe connect success, setIpForwardingEnabled failed");
					}

				} else if (1 == result) {
					postNotification(EVENT_PPPOE_CONNECT_FAILED_WRONG_PASSWORD);
					mConnectStatus = false;
					mIsConnecting = false;
				} else if (3 == result) {
					if (DEBUG)Log.i(TAG, "Pppoe is already connecting!!");
				} else if (4 == result) {
					if (DEBUG)Log.i(TAG, "Pppoe is disconnecting, try again!");
					Message msg = new Message();
					msg.what = RECONNECT;
					mPppoeAutoReconnectHandler.sendMessageDelayed(msg, AUTO_RECONNECT_TIME);
					mConnectStatus = false;
					mIsConnecting = false;
				} else {	//Other error
					if (mLinkUp) {
						postNotification(EVENT_PPPOE_CONNECT_FAILED);
						Message msg = new Message();
						msg.what = AUTORECONNECT;
						mPppoeAutoReconnectHandler.sendMessageDelayed(msg, AUTO_RECONNECT_TIME);
					}
					mConnectStatus = false;
					mIsConnecting = false;
				}
			}
		});
		pppoeThread.start();
	}

	/**
	 * Synchronized on the class, so concurrent first callers all receive the same lazily created
	 * instance.
	 */
	public static synchronized PppoeStateTracker getInstance() {
		if (sInstance == null) {
			sInstance = new PppoeStateTracker();
		}
		return sInstance;
	}

	/**
	 * Does not register the observer; registerPppoeObserver must be called separately after this.
	 * mContext is set first because the resource and service lookups below depend on it.
	 */
	public void startMonitoring(Context context, Handler target) {
		mContext = context;
		mCsHandler = target;

		mInterfaceObserver = new InterfaceObserver(this);
		mNetworkManagementServiceBinder = ServiceManager.getService("network_management");
		mNetworkManagementService = INetworkManagementService.Stub.asInterface(mNetworkManagementServiceBinder);
		sIfaceMatch = mContext.getResources().getString(R.string.config_ethernet_iface_regex);
		mPppoeManager = (PppoeManager) mContext.getSystemService("pppoe");
		mEthernetManager = (EthernetManager) mContext.getSystemService("ethernet");   // for wifi disguise
		setInterfaceFromDatabase();
	}
	
	/**
	 * Get interface name from pppoe database, and set it as mIface
	 */
	public void setInterfaceFromDatabase(){
		// mLinkUp is cleared so the next reconnect or link callback decides the link state afresh
		// for the new interface name.
		mIface = mPppoeManager.getDatabaseInterfaceName();
		mLinkUp = false;
	}

	public synchronized boolean isAvailable() {
		return mNetworkInfo.isAvailable();
	}

	private void updateNetworkInfo() {
		mNetworkInfo.setIsAvailable(isAvailable());
	}

	/**
	 * Disable connectivity to a network service provided by this interface.
	 * ConnectivityService must guarantee that calling this does not affect
	 * other apps that are using this network or service feature.
	 */

	public int stopUsingNetworkFeature(String feature, int callingPid, int callingUid) {
		return -1;
	}

	public int startUsingNetworkFeature(String feature, int callingPid, int callingUid) {
		return -1;
	}

	public boolean setRadio(boolean turnOn) {
		return true;
	}
	/**
	 * If the connection was established, this will trigger the connection
	 * to be re-established.
	 */
	public synchronized boolean reconnect() {
		if(DEBUG) Log.i(TAG, "reconnect() Check PHY Linkstatus!");
		if(DEBUG) Log.i(TAG, "mIface: "+mIface );
		if(DEBUG) Log.i(TAG, "mLinkUp: "+mLinkUp );
		// Reads the live netlink state of mIface instead of trusting mLinkUp, which may be stale;
		// a status of 1 means the link is up.
		if(1 == PppoeNative.getNetlinkStatus(mIface)){
			mLinkUp = true;
		}else{
			mLinkUp = false;
		}
		if (!mLinkUp) {
			postNotification(EVENT_PHY_LINK_DOWN);
			Log.e(TAG, "Physical Connection ERROR! please check your wire");
			return false;
		}

		// A PPPoE manager state other than 1 is logged as not enabled and stops the attempt before
		// any flags change.
		if (1 != mPppoeManager.getPppoeState()) {
			Log.e(TAG, "Pppoe is not Enabled");
			return false;
		}
		// Returns true once a dial has started or is already running, not when the session is up;
		// the outcome arrives later by broadcast.
		mTeardownRequested.set(false);
		if (!mIsConnecting) {
			mIsConnecting = true;
			connectPppoe();
		} else {
			Log.i(TAG, "pppoe is already connecting...");
		}
		mNetworkInfo.setIsAvailable(true);
		return true;
	}

	/**
	 * Turn off connectivity for this network type. Note that this API
	 * is different from stopUsingNetworkFeature in that the association between
	 * a feature and interface is 1:1. eg "enableMMS" for cellular and
	 * "enableMMS" for wifi are two different implementations. This API
	 * turns off the one and only connection.
	 * @return {@code true} if the action succeeded
	 */
	public boolean teardown() {
		// Events are broadcast only while the Ethernet link is up. On success the link properties
		// are cleared and DISCONNECTED goes to the connectivity handler; on failure the state is
		// left as it was.
		if (PppoeNative.disconnectPppoe()) {
			if (mLinkUp)
				postNotification(EVENT_PPPOE_DISCONNECT_SUCCESSED);
			mLinkProperties.clear();
			mNetworkInfo.setIsAvailable(false);
			mNetworkInfo.setDetailedState(NetworkInfo.DetailedState.DISCONNECTED, null, null);
			Message msg = mCsHandler.obtainMessage(1, mNetworkInfo);
			msg.sendToTarget();
			mTeardownRequested.set(true);
			mConnectStatus = false;
			return true;
		} else {
			if (mLinkUp)
				postNotification(EVENT_PPPOE_DISCONNECT_FAILED);
			return false;
		}
	}

	public String getTcpBufferSizesPropName() {
		return "net.tcp.buffersize.default";
	}
	/**
	 * Return NetworkInfo for the network.
	 * @return the info for the network
	 */
	public NetworkInfo getNetworkInfo() {
		// With Wi-Fi disguise state 1, callers get a fresh Wi-Fi typed info carrying the real
		// detailed state and availability; otherwise they get a copy, so changes they make never
		// reach mNetworkInfo.
		if (mEthernetManager.getWifiDisguiseState() == 1) {
		NetworkInfo disguisedNetworkInfo = new NetworkInfo(ConnectivityManager.TYPE_WIFI, 0, "WIFI", "");
		if (DEBUG) Log.i(TAG, "getNetworkInfo Wifi disguise!");
		disguisedNetworkInfo.setDetailedState(mNetworkInfo.getDetailedState(), null, null);
		disguisedNetworkInfo.setIsAvailable(mNetworkInfo.isAvailable());
		return disguisedNetworkInfo;
		}
		return new NetworkInfo(mNetworkInfo);
	}

	/**
	 * Return LinkProperties for the connection.
	 * @return a copy of the LinkProperties
	 */
	public LinkProperties getLinkProperties() {
		return new LinkProperties(mLinkProperties);
	}

	/**
	 * @return a copy of LinkCapabilities
	 */
	public LinkCapabilities getLinkCapabilities() {
		return new LinkCapabilities(mLinkCapabilities);
	}

	public void setUserDataEnable(boolean enabled) {
		Log.d(TAG, "ignoring setUserDataEnable(" + enabled + ")");
	}

	public void setPolicyDataEnable(boolean enabled) {
		Log.d(TAG, "ignoring setPolicyDataEnable(" + enabled + ")");
	}

	public boolean isPrivateDnsRouteSet() {
		return mPrivateDnsRouteSet.get();
	}

	public void privateDnsRouteSet(boolean enabled) {
		mPrivateDnsRouteSet.set(enabled);
	}

	public boolean isDefaultRouteSet() {
		return mDefaultRouteSet.get();
	}

	public void defaultRouteSet(boolean enabled) {
		mDefaultRouteSet.set(enabled);
	}

	public boolean isTeardownRequested() {
		return mTeardownRequested.get();
	}

	public void setTeardownRequested(boolean isRequested) {
		mTeardownRequested.set(isRequested);
	}
	public void setDependencyMet(boolean met) {
		// not supported on this network
	}
	
	/**
	 * Notify pppoe event!
	 */
	private void postNotification(int event) {
		// The broadcast is sticky, so a receiver that registers later still gets the most recent
		// event code.
		mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent intent = new Intent("android.net.pppoe.PPPOE_STATE_CHANGE");
		intent.addFlags(Intent.FLAG_RECEIVER_NO_ABORT);
		intent.putExtra("pppoe_state", event);
		mContext.sendStickyBroadcast(intent);

	}

	public synchronized boolean resetInterface() {		
		// Goes through interfaceAdded so the regex check applies; it returns true even when no
		// dial starts.
		interfaceAdded(mIface);
		if (DEBUG) Log.i(TAG, "resetInterface:" + mIface);
		return true;
	}
	
	public boolean stopInterface(){	
		if (DEBUG) Log.i(TAG, "stopInterface mIface:" + mIface);
		// Returns true whether or not the native disconnect succeeded.
		interfaceRemoved(mIface);
		return true;
	}
	
	public boolean getConnectStatus(){
		if (DEBUG) Log.i(TAG, "getConnectStatus:" + mConnectStatus);
		return mConnectStatus;
	}
	
	/**
	 * Built with the no-argument Handler constructor, so it uses the Looper of the thread that
	 * creates the tracker; the dial thread only queues delayed messages here.
	 */
	Handler mPppoeAutoReconnectHandler = new Handler() {
        public void handleMessage(Message msg) {	
            switch (msg.what) {
            case AUTORECONNECT:
			    /* if wifi is connected, 
			     * pppoe will not reconnect until wifi is disconnected */
				if(1 == mPppoeManager.getPppoeAutoReconnectState()){
					// Wi-Fi disguise is switched off around the query so the active network
					// reports its real type. It is put back to its earlier state afterwards.
					mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
					// Wi-Fi disguise is switched off around the query so the active network
					// reports its real type, then put back to its earlier state.
					int disguise = mEthernetManager.getWifiDisguiseState();
					mEthernetManager.setWifiDisguise(false);
					NetworkInfo tempInfo = mConnectivityManager.getActiveNetworkInfo();
					mEthernetManager.setWifiDisguise(1 == disguise);
					// With no active network nothing competes with PPPoE, so the retry goes ahead.
					if (null != tempInfo) {
						if (ConnectivityManager.TYPE_WIFI == tempInfo.getType()) {
							Log.i(TAG, "Wifi Connected, do not reconnect!");
							break;
						}
						Log.i(TAG, "Auto Reconnect!");
						resetInterface();
					} else {
						Log.i(TAG, "Auto Reconnect!");
						resetInterface();
					}
				}else{
					Log.i(TAG, "AutoReconnect Function is not Enabled!");
				}
				break;
			case RECONNECT:
				Log.i(TAG, "Reconnect Only once!");
				// RECONNECT bypasses the auto-reconnect setting and the Wi-Fi check and runs once.
				resetInterface();
				break;
            default:
                break;
            }
            super.handleMessage(msg);
        }
    };

	public void captivePortalCheckComplete() {
	}
}
