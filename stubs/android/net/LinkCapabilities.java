package android.net;

/**
 * Stand-in for the old framework's android.net.LinkCapabilities, which SDK 35 no longer has. The
 * tracker only creates and copies it.
 */
public class LinkCapabilities {
	public LinkCapabilities() {
	}

	/**
	 * The source is ignored here, unlike the framework class, which copies its capabilities.
	 */
	public LinkCapabilities(LinkCapabilities source) {
	}
}
