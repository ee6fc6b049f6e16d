// Stand-in for AndEngine's live-wallpaper extension (no registry serves it): a wallpaper service whose
// engine runs the start in AndEngine's order and a frame loop on the main looper; nothing is drawn.
package org.andengine.extension.ui.livewallpaper;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

/**
 * Runs the subclass's start callbacks one inside another, synchronously within the engine's
 * onCreate, keeping the scene they pass back. While visible, it calls that scene's update every 16
 * ms (1000 / 60 in integer math) with the seconds since the previous frame. Each surface change
 * passes the subclass a fresh, empty GL state.
 */
public abstract class BaseLiveWallpaperService extends WallpaperService {
	private final org.andengine.opengl.d.e vertexBufferObjectManager = new org.andengine.opengl.d.e();
	private final org.andengine.opengl.texture.TextureManager textureManager = new org.andengine.opengl.texture.TextureManager();
	public org.andengine.b.c.b engineOptions;
	public org.andengine.c.b.e scene;

	public abstract org.andengine.b.c.b a();

	public abstract void a(org.andengine.ui.b pOnCreateResourcesCallback);

	public abstract void a(org.andengine.ui.c pOnCreateSceneCallback);

	public abstract void a(org.andengine.c.b.e pScene, org.andengine.ui.d pOnPopulateSceneCallback);

	public abstract void a(org.andengine.opengl.util.e pGLState, int pWidth, int pHeight);

	public void b() {
	}

	protected void c() {
	}

	/** Each touch that reaches the engine. */
	protected void onTouchEvent(final MotionEvent pEvent) {
	}

	public org.andengine.opengl.d.e m() {
		return vertexBufferObjectManager;
	}

	public org.andengine.opengl.texture.TextureManager n() {
		return textureManager;
	}

	@Override
	public Engine onCreateEngine() {
		return new Engine() {
			private final Handler handler = new Handler(Looper.getMainLooper());
			private long lastFrame;
			private final Runnable frame = new Runnable() {
				@Override
				public void run() {
					final long now = SystemClock.uptimeMillis();
					scene.onUpdate((now - lastFrame) / 1000f);
					lastFrame = now;
					handler.postDelayed(this, 1000 / 60);
				}
			};

			@Override
			public void onCreate(final SurfaceHolder pSurfaceHolder) {
				super.onCreate(pSurfaceHolder);
				setTouchEventsEnabled(true);
				engineOptions = a();
				a(() -> a(pScene -> {
					scene = pScene;
					a(pScene, () -> { });
				}));
			}

			@Override
			public void onSurfaceChanged(final SurfaceHolder pHolder, final int pFormat, final int pWidth, final int pHeight) {
				super.onSurfaceChanged(pHolder, pFormat, pWidth, pHeight);
				a(new org.andengine.opengl.util.e(), pWidth, pHeight);
			}

			@Override
			public void onVisibilityChanged(final boolean pVisible) {
				handler.removeCallbacks(frame);
				if (pVisible) {
					b();
					lastFrame = SystemClock.uptimeMillis();
					handler.post(frame);
				} else {
					c();
				}
			}

			@Override
			public void onTouchEvent(final MotionEvent pEvent) {
				BaseLiveWallpaperService.this.onTouchEvent(pEvent);
			}

			@Override
			public void onDestroy() {
				handler.removeCallbacks(frame);
				super.onDestroy();
			}
		};
	}
}
