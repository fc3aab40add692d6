/*
 * Checks that each of LoaderInfo's eight public fields survives a write to a Parcel and a read
 * back through CREATOR.
 */
package android.os.dvb;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoaderInfoTest {
	@Test
	public void eightFieldsComeBackThroughAParcel() {
		LoaderInfo info = new LoaderInfo();
		// Each field gets a distinct value, so a field read back into another field's place fails
		// its assertion.
		info.factoryID = 1;
		info.hardwareVer = 2;
		info.softVer = 3;
		info.startSN = 4;
		info.endSN = 5;
		info.downloadDate = 6;
		info.currentSN = 7;
		info.pid = 8;
		Parcel parcel = Parcel.obtain();
		info.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		LoaderInfo back = LoaderInfo.CREATOR.createFromParcel(parcel);
		parcel.recycle();
		assertEquals(1, back.factoryID);
		assertEquals(2, back.hardwareVer);
		assertEquals(3, back.softVer);
		assertEquals(4, back.startSN);
		assertEquals(5, back.endSN);
		assertEquals(6, back.downloadDate);
		assertEquals(7, back.currentSN);
		assertEquals(8, back.pid);
	}
}
