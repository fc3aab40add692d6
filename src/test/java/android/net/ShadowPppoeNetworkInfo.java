package android.net;

import static org.robolectric.util.reflector.Reflector.reflector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Lets NetworkInfo run its own code: Robolectric's shadow skips its static initializer and answers
 * the getters from fields of its own, so what the tracker sets would never be read back.
 */
@Implements(NetworkInfo.class)
public class ShadowPppoeNetworkInfo extends ShadowNetworkInfo {
	@RealObject private NetworkInfo mReal;

	@Implementation
	protected static void __staticInitializer__() {
		// directInitialize runs NetworkInfo's real static initializer, so its static fields get
		// their values.
		Shadow.directInitialize(NetworkInfo.class);
	}

	@Implementation
	@Override
	protected int getType() {
		// @Direct calls the real method past this shadow; calling mReal.getType() would come back
		// here and recurse.
		return reflector(Real.class, mReal).getType();
	}

	@Implementation
	@Override
	protected NetworkInfo.DetailedState getDetailedState() {
		return reflector(Real.class, mReal).getDetailedState();
	}

	@Implementation
	@Override
	protected boolean isAvailable() {
		return reflector(Real.class, mReal).isAvailable();
	}

	/**
	 * Only these three getters are redirected; the others still answer from ShadowNetworkInfo's
	 * own fields.
	 */
	@ForType(NetworkInfo.class)
	interface Real {
		@Direct
		int getType();

		@Direct
		NetworkInfo.DetailedState getDetailedState();

		@Direct
		boolean isAvailable();
	}
}
