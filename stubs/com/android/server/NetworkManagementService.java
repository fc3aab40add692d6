package com.android.server;

import android.net.INetworkManagementEventObserver;
import android.os.INetworkManagementService;
import android.os.RemoteException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the system server's network management service, with no netd or kernel behind it:
 * it keeps its observers and the IP forwarding switch, and hands the kernel's interface events,
 * given through notify*, to every registered observer.
 */
public class NetworkManagementService extends INetworkManagementService.Default {
	private final List<INetworkManagementEventObserver> mObservers =
			new CopyOnWriteArrayList<INetworkManagementEventObserver>();
	private volatile boolean mIpForwarding;

	@Override
	public void registerObserver(INetworkManagementEventObserver observer) {
		mObservers.add(observer);
	}

	@Override
	public void unregisterObserver(INetworkManagementEventObserver observer) {
		mObservers.remove(observer);
	}

	/**
	 * Only stores the flag, unlike the real service, which has netd switch kernel forwarding.
	 */
	@Override
	public void setIpForwardingEnabled(boolean enable) {
		mIpForwarding = enable;
	}

	@Override
	public boolean getIpForwardingEnabled() {
		return mIpForwarding;
	}

	public void notifyInterfaceLinkStateChanged(String iface, boolean up) throws RemoteException {
		for (INetworkManagementEventObserver observer : mObservers) {
			observer.interfaceLinkStateChanged(iface, up);
		}
	}

	public void notifyInterfaceAdded(String iface) throws RemoteException {
		for (INetworkManagementEventObserver observer : mObservers) {
			observer.interfaceAdded(iface);
		}
	}

	public void notifyInterfaceRemoved(String iface) throws RemoteException {
		for (INetworkManagementEventObserver observer : mObservers) {
			observer.interfaceRemoved(iface);
		}
	}
}
