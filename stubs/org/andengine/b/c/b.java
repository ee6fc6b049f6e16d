// Stand-in for AndEngine (no registry serves it): engine options, kept as given.
package org.andengine.b.c;

public class b {
	public final boolean fullscreen;
	public final e orientation;
	public final org.andengine.b.c.a.c resolutionPolicy;
	public final org.andengine.b.a.a_2 camera;
	private final RenderOptions renderOptions = new RenderOptions();

	public b(final boolean pFullscreen, final e pOrientation, final org.andengine.b.c.a.c pResolutionPolicy, final org.andengine.b.a.a_2 pCamera) {
		fullscreen = pFullscreen;
		orientation = pOrientation;
		resolutionPolicy = pResolutionPolicy;
		camera = pCamera;
	}

	public RenderOptions c() {
		return renderOptions;
	}

	public static class RenderOptions {
		public boolean enabled;

		public void a(final boolean pEnabled) {
			enabled = pEnabled;
		}
	}
}
