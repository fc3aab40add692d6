/*
 * Carries eight int fields across a Parcel: writeToParcel writes them in a fixed order, and
 * CREATOR builds a new instance and reads them back in that same order.
 */
package android.os.dvb;

import android.os.Parcel;
import android.os.Parcelable;

public class LoaderInfo implements Parcelable{
    public int factoryID;
	public int hardwareVer;
	public int softVer;
	public int startSN;
	public int endSN;
	public int downloadDate;
	public int currentSN;
	public int pid;
	
	/**
	 * Reads the ints in the order writeToParcel writes them, so changing one order without the
	 * other shifts every later field. Always returns 0.
	 */
	protected int readFromParcel(Parcel reply)
	{
		factoryID = reply.readInt();
		hardwareVer = reply.readInt();
		softVer = reply.readInt();
		startSN = reply.readInt();
		endSN = reply.readInt();
		downloadDate = reply.readInt();
		currentSN = reply.readInt();
		pid = reply.readInt();
		return 0;
	}
	protected int writeToParcel(Parcel p)
	{
		p.writeInt(factoryID);
		p.writeInt(hardwareVer);
		p.writeInt(softVer);
		p.writeInt(startSN);
		p.writeInt(endSN);
		p.writeInt(downloadDate);
		p.writeInt(currentSN);
		p.writeInt(pid);
		return 0;
	}
	public int describeContents() {
		return 0;
	}

	/**
	 * Ignores flags and writes all fields the same way.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		writeToParcel(dest);
	}

	public static final Parcelable.Creator<LoaderInfo> CREATOR
    = new Parcelable.Creator<LoaderInfo>() {
		public LoaderInfo createFromParcel(Parcel in) {
			LoaderInfo s = new LoaderInfo();
			s.readFromParcel(in);
			return s;
		}
		
		public LoaderInfo[] newArray(int size) {
			return new LoaderInfo[size];
		}
	};
}
