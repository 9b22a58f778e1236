/*
 * Starts the wallpaper service with chosen preference values and reads back the scene it built.
 * That scene holds the background colour, then two particle systems and a logo sprite in attach
 * order. The AndEngine classes used here keep what they are given, so emitter points, rates,
 * colour values and texture paths can be compared directly. The tests also cover out-of-range
 * values, a setting written while hidden, orientation changes that scale and move the scene, and a
 * touch reaching the scene's listener.
 */
package com.calverio.shivtrishullwp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import android.content.res.Configuration;
import android.view.MotionEvent;

import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.ParticleValues;
import org.anddev.andengine.entity.particle.initializer.ColorInitializer;
import org.anddev.andengine.entity.particle.modifier.ColorModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

	@Test
	public void emptySettingsGiveTheDefaultScene() throws Exception {
		Host host = Host.startWallpaper();
		Scene scene = host.scene();

		assertBackground(scene, 0, 0, 0);
		assertEquals(3, scene.getChildCount());
		// With empty settings, both emitters sit at x 240 / 1.1, about 218.2. One is at y 720 and
		// the other at y 0.
		assertEmitter(scene.getChild(0), 240 / 1.1f, 720);
		assertEmitter(scene.getChild(1), 240 / 1.1f, 0);
		for (int i = 0; i < 2; i++) {
			ParticleSystem particles = (ParticleSystem) scene.getChild(i);
			assertEquals("gfx/p4.png", particles.getTextureRegion().getAssetPath());
			assertEquals(88f, particles.getRateMinimum(), 0);
			assertEquals(92f, particles.getRateMaximum(), 0);
			assertEquals(800, particles.getParticlesMaximum());
			assertArrayEquals(new float[] { 0.35f, 0.60f, 0.98f },
					values(particles.getParticleInitializers(), ColorInitializer.class), 0);
		}
		assertLogo(scene.getChild(2), "gfx/gowlogo.png", 0);
		Sprite logo = (Sprite) scene.getChild(2);
		// Checks that the logo's texture was handed to the engine's texture manager, not only
		// created.
		assertTrue(host.wallpaper.mEngine.getTextureManager().isTextureLoaded(logo.getTextureRegion().getTexture()));
		// The icon request carries a numeric developer id, unlike the notification and opt-in
		// requests checked elsewhere.
		assertEquals(List.of("icon for 658406581"), Host.adRequests());
	}

	@Test
	public void eachSettingChangesItsPart() throws Exception {
		Host.preferences().edit().putString("backgroundColor", "3").putString("particleDirection", "2")
				.putString("particle", "3").putString("particleColor", "4").putString("logoColor", "6").commit();
		Scene scene = Host.startWallpaper().scene();

		assertBackground(scene, 1f, 0.4f, 0);
		// Direction 2 moves the emitters to the two side edges, x 480 and x 0, both at mid-height
		// 360.
		assertEmitter(scene.getChild(0), 480, 360);
		assertEmitter(scene.getChild(1), 0, 360);
		ParticleSystem particles = (ParticleSystem) scene.getChild(0);
		assertEquals("gfx/particle_fire.png", particles.getTextureRegion().getAssetPath());
		// With these choices there is no colour initializer; the eight colour values sit in a
		// modifier instead.
		assertEquals(null, values(particles.getParticleInitializers(), ColorInitializer.class));
		assertArrayEquals(new float[] { 1f, 0.98f, 0.4f, 0.3f, 0, 0, 0, 0.5f },
				values(particles.getParticleModifiers(), ColorModifier.class), 0);
		assertLogo(scene.getChild(2), "gfx/gowlogo_blue.png", 0);
	}

	@Test
	public void valuesOutsideTheirListsFallBackAsTheCodeSays() throws Exception {
		// An unknown particle gives p4, an unknown direction the horizontal pair, and an unknown
		// logo colour no logo.
		Host.preferences().edit().putString("particle", "9").putString("particleDirection", "0")
				.putString("logoColor", "8").commit();
		Scene scene = Host.startWallpaper().scene();
		assertEquals(2, scene.getChildCount());
		assertEmitter(scene.getChild(0), 480, 360);
		assertEquals("gfx/p4.png", ((ParticleSystem) scene.getChild(0)).getTextureRegion().getAssetPath());

		// An unknown particle colour attaches neither particles nor logo.
		Host.preferences().edit().putString("particleColor", "0").commit();
		// Earlier commits stay in the file, so this wallpaper still has particle 9, direction 0
		// and logo 8; only the particle colour changed.
		assertEquals(0, Host.startWallpaper().scene().getChildCount());
	}

	@Test
	public void aSettingWrittenWhileHiddenIsAppliedWhenShown() throws Exception {
		Host host = Host.startWallpaper();
		// Hiding the engine runs onPause, which stops the AndEngine engine.
		host.engine.onVisibilityChanged(false);
		assertFalse(host.wallpaper.mEngine.isRunning());

		Host.preferences().edit().putString("backgroundColor", "2").commit();
		// Nothing is applied while hidden, so the scene still shows the black default.
		assertBackground(host.scene(), 0, 0, 0);

		host.engine.onVisibilityChanged(true);
		assertTrue(host.wallpaper.mEngine.isRunning());
		// Showing the engine again applies the pending change: background 2 is white, and the
		// scene still has three children.
		assertBackground(host.scene(), 1, 1, 1);
		assertEquals(3, host.scene().getChildCount());
	}

	@Test
	public void landscapeScalesAndMovesTheScene() throws Exception {
		Host host = Host.startWallpaper();
		RuntimeEnvironment.setQualifiers("+land");
		// Setting qualifiers changes the configuration but does not notify the service, so the
		// test passes the configuration on itself.
		host.wallpaper.onConfigurationChanged(host.wallpaper.getResources().getConfiguration());

		Scene scene = host.scene();
		// Landscape scales the scene to 2/3 across and keeps its height, and the emitters move to
		// x 336.
		assertEquals(2 / 3f, scene.getScaleX(), 0);
		assertEquals(1f, scene.getScaleY(), 0);
		assertEquals(3, scene.getChildCount());
		assertEmitter(scene.getChild(0), 336, 720);
		assertEmitter(scene.getChild(1), 336, 0);
		assertLogo(scene.getChild(2), "gfx/gowlogo.png", 120);

		// An orientation that is neither keeps landscape; portrait restores the scale.
		Configuration undefined = new Configuration(host.wallpaper.getResources().getConfiguration());
		undefined.orientation = Configuration.ORIENTATION_UNDEFINED;
		host.wallpaper.onConfigurationChanged(undefined);
		assertLogo(scene.getChild(2), "gfx/gowlogo.png", 120);
		RuntimeEnvironment.setQualifiers("+port");
		host.wallpaper.onConfigurationChanged(host.wallpaper.getResources().getConfiguration());
		assertEquals(1f, scene.getScaleX(), 0);
		assertLogo(scene.getChild(2), "gfx/gowlogo.png", 0);
	}

	@Test
	public void aWallpaperStartedInLandscapeIsScaled() throws Exception {
		RuntimeEnvironment.setQualifiers("+land");
		Host.preferences().edit().putString("particleDirection", "2").commit();
		Host host = Host.startWallpaper();
		Scene scene = host.scene();
		assertEquals(2 / 3f, scene.getScaleX(), 0);
		assertEquals(480, host.wallpaper.mEngine.getEngineOptions().getCamera().getMaxX(), 0);
		// The emitter is at x 720, which is 480 divided by the 2/3 scale, at the same y of 360.
		assertEmitter(scene.getChild(0), 720, 360);
		assertLogo(scene.getChild(2), "gfx/gowlogo.png", 120);
	}

	@Test
	public void aTouchDownReachesTheSceneListener() throws Exception {
		Host host = Host.startWallpaper();
		// A move is not logged; only a down produces the ACTION_DOWN log line.
		host.engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 10, 0));
		assertEquals(0, actionDownLogs());
		host.engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals(1, actionDownLogs());
	}

	private static long actionDownLogs() {
		return ShadowLog.getLogsForTag("CUSTOM").stream().filter(item -> item.msg.equals("ACTION_DOWN")).count();
	}

	/**
	 * Returns the values of the first list entry of the given type, or null when there is none. A
	 * null result is how one test shows that no colour initializer was added.
	 */
	private static float[] values(List<?> list, Class<? extends ParticleValues> type) {
		return list.stream().filter(type::isInstance).map(item -> ((ParticleValues) item).getValues())
				.findFirst().orElse(null);
	}

	private static void assertBackground(Scene scene, float red, float green, float blue) {
		ColorBackground background = scene.getBackground();
		assertArrayEquals(new float[] { red, green, blue },
				new float[] { background.getRed(), background.getGreen(), background.getBlue() }, 0);
	}

	/**
	 * A tolerance of 0.001 is used because values such as 240 / 1.1 are not exact in float.
	 */
	private static void assertEmitter(Object child, float x, float y) {
		ParticleSystem particles = (ParticleSystem) child;
		assertEquals(x, particles.getParticleEmitter().getCenterX(), 0.001f);
		assertEquals(y, particles.getParticleEmitter().getCenterY(), 0.001f);
	}

	private static void assertLogo(Object child, String image, float x) {
		Sprite logo = (Sprite) child;
		assertEquals(image, logo.getTextureRegion().getAssetPath());
		assertEquals(x, logo.getX(), 0.001f);
		// Every logo sits at y 360 / 2.8, about 128.6. Only its x changes: 0 in portrait and 120
		// in landscape.
		assertEquals(360 / 2.8f, logo.getY(), 0.001f);
	}
}
