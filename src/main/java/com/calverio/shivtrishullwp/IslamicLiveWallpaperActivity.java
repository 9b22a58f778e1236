/*
 * Runs an AndEngine live wallpaper that shows one colored logo sprite between two mirrored
 * particle emitters over a solid background, all chosen from shared preferences. The engine
 * lifecycle calls onLoadEngine, then onLoadResources, then onLoadScene, and each step depends on
 * state the step before it set: the orientation and camera, then the preferences and texture
 * regions. BuildScene clears and refills one long-lived Scene. It runs first from onLoadScene and
 * later on the update thread through the buildScene runnable, triggered by a preference change
 * seen at onResume or by an orientation change. Both particle systems and the logo are attached in
 * attachColoredParticlesAndLogo, which runs last in each build.
 */
package com.calverio.shivtrishullwp;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.content.res.Configuration;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.pad.android.xappad.AdController;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.AccelerationInitializer;
import org.anddev.andengine.entity.particle.initializer.ColorInitializer;
import org.anddev.andengine.entity.particle.initializer.RotationInitializer;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ColorModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.IParticleModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnSceneTouchListener;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class IslamicLiveWallpaperActivity extends BaseLiveWallpaperService implements OnSharedPreferenceChangeListener {
	// ===========================================================
	// Constants
	// ===========================================================
	private static final float RATE_MIN = 88;
	/**
	 * Each particle system emits between RATE_MIN and RATE_MAX particles per second, with at most
	 * PARTICLES_MAX alive at once. Every system built here uses the same three values.
	 */
	private static final float RATE_MAX = 92;
	/**
	 * The camera is fixed at 480 x 720 in every orientation, so its center is (240, 360) and its
	 * max corner is (480, 720). Every emitter and logo position below is derived from these
	 * bounds.
	 */
	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 720;
	private static final int PARTICLES_MAX = 800;
	/**
	 * Name of the preferences file that onLoadResources opens in private mode and listens to.
	 */
	public static final String SHARED_PREFS_NAME = "preferences";

	// ===========================================================
	// Fields
	// ===========================================================
	final Scene scene = new Scene();
	/**
	 * Created in onLoadEngine. BuildScene reads its bounds to place the logo and the emitters.
	 */
	Camera mCamera;

	// texture atlas holding all logo and particle images
	BitmapTextureAtlas textureAtlas;

	// Logo textures
	private TextureRegion mLogoRedTextureRegion;
	private TextureRegion mLogoBlackTextureRegion;
	private TextureRegion mLogoBlueTextureRegion;
	private TextureRegion mLogoGreenTextureRegion;
	private TextureRegion mLogoPinkTextureRegion;
	private TextureRegion mLogoWhiteTextureRegion;
	private TextureRegion mLogoYellowTextureRegion;

	// Logo sprite
	Sprite logoRedSprite;
	// Colored logo sprites
	Sprite logoBlackSprite;
	Sprite logoBlueSprite;
	Sprite logoGreenSprite;
	Sprite logoPinkSprite;
	Sprite logoWhiteSprite;
	Sprite logoYellowSprite;

	// Particle textures
	private TextureRegion mParticleFireTextureRegion;
	private TextureRegion mParticlePointTextureRegion;
	private TextureRegion mParticleP1TextureRegion;
	private TextureRegion mParticleP3TextureRegion;
	private TextureRegion mParticleP4TextureRegion;
	private TextureRegion mParticleP5TextureRegion;
	private TextureRegion mParticleP6TextureRegion;

	// Bottom and Top Particle systems
	private ParticleSystem particleSystem;
	private ParticleSystem particleSystemTop;

	// Particle colors
	private IParticleModifier particleColor;

	/**
	 * Set in onLoadResources. BuildScene, getParticleShape and attachColoredParticlesAndLogo read
	 * it on every build, so none of them may run before onLoadResources.
	 */
	private SharedPreferences prefs;
	/**
	 * Set by the change listener and cleared once onResume has queued a rebuild. Several edits
	 * made while the wallpaper is hidden therefore cause only one rebuild.
	 */
	private boolean settingsChanged = false;
	/**
	 * Either "PORTRAIT" or "LANDSCAPE". It is set in onLoadEngine and onConfigurationChanged and
	 * picks the scene scale and the emitter positions.
	 */
	private String orientationValue = "PORTRAIT";
	/**
	 * Shared X of all logo sprites. BuildScene recomputes it on every build from the current
	 * orientation.
	 */
	private float spriteXValue = 0;
	// Rebuilds run on the engine's update thread, which walks the scene's children.
	private final Runnable buildScene = new Runnable() {
		@Override
		public void run() {
			BuildScene();
		}
	};

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public Engine onLoadEngine() {
		// Taller-than-wide and square displays both count as portrait. Only a display wider than
		// it is tall gives LANDSCAPE.
		WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		if (display.getWidth() == display.getHeight()) {
			orientationValue = "PORTRAIT";
		} else {
			if (display.getWidth() < display.getHeight()) {
				orientationValue = "PORTRAIT";
			} else {
				orientationValue = "LANDSCAPE";
			}
		}
		// The camera keeps its 480 x 720 size even in landscape. RatioResolutionPolicy preserves
		// that 2:3 ratio on the surface, and onLoadResources compensates by scaling the scene.
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new Engine(new EngineOptions(true, null,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera));
	}

	@Override
	public void onLoadResources() {

		// Landscape squeezes the scene to 2/3 of its width. For example, 720 x 2/3 = 480, so
		// content laid out 720 units wide fits the 480-wide camera.
		if (orientationValue == "PORTRAIT") {
			scene.setScale(1.0f);
		} else {
			scene.setScaleX(2 / 3f);
			scene.setScaleY(1.0f);
		}

		prefs = getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
		prefs.registerOnSharedPreferenceChangeListener(this);

		// One 2048 x 2048 atlas holds every image at fixed pixel offsets. Logos sit in a grid at x
		// 0/451/902 and y 0/536/1072, and particles sit in a column at x 0 from y 1470. Resizing
		// an image may require moving its neighbours so the regions do not overlap.
		this.textureAtlas = new BitmapTextureAtlas(2048, 2048,
				TextureOptions.NEAREST_PREMULTIPLYALPHA);

		// Asset names below are resolved under the assets gfx folder.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		this.mLogoRedTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.textureAtlas, this, "gowlogo.png", 0, 0);
		this.mLogoBlackTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.textureAtlas, this,
						"gowlogo_black.png", 0, 536);
		this.mLogoBlueTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.textureAtlas, this, "gowlogo_blue.png",
						902, 536);
		this.mLogoGreenTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.textureAtlas, this,
						"gowlogo_green.png", 451, 0);
		this.mLogoPinkTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.textureAtlas, this, "gowlogo_pink.png",
						451, 536);
		this.mLogoWhiteTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.textureAtlas, this, "gowlogo_white.png",
						451, 1072);
		this.mLogoYellowTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.textureAtlas, this,
						"gowlogo_yellow.png", 902, 0);

		this.mParticleFireTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.textureAtlas, this,
						"particle_fire.png", 0, 1470);
		this.mParticlePointTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.textureAtlas, this,
						"particle_point.png", 0, 1503);
		this.mParticleP1TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.textureAtlas, this, "p1.png", 0, 1536);
		this.mParticleP3TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.textureAtlas, this, "p3.png", 0, 1563);
		this.mParticleP4TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.textureAtlas, this, "p4.png", 0, 1588);
		this.mParticleP5TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.textureAtlas, this, "p5.png", 0, 1623);
		this.mParticleP6TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.textureAtlas, this, "p6.png", 0, 1651);

		// Hands the filled atlas to the engine's texture manager so the regions created above can
		// be drawn.
		this.mEngine.getTextureManager().loadTexture(this.textureAtlas);
	}

	@Override
	public void onUnloadResources() {
	}

	@Override
	public Scene onLoadScene() {
		// The controller is created with the application context and a fixed id string, and it is
		// asked to load its icon. No reference to it is kept after this method returns.
		AdController myController = new AdController(this.getApplicationContext(), "658406581");
		myController.loadIcon();
		// The first build happens here, once prefs and textures are ready. Later rebuilds refill
		// the same scene object that is returned below.
		BuildScene();
		return this.scene;
	}

	private void BuildScene() {
		// Removing all children first keeps a rebuild from stacking new particle systems and logos
		// on top of the old ones. The previous systems and sprites are simply dropped.
		this.scene.detachChildren();

		if (orientationValue == "PORTRAIT") {
			// In portrait the logo starts at the left edge, x = 0. In landscape it starts at
			// centerX / 2 = 120, which the 2/3 scene scale turns into 80.
			spriteXValue = mCamera.getMinX();
		} else {
			spriteXValue = (mCamera.getCenterX() / 2);
		}
		// All seven logo sprites are created here, but attachColoredParticlesAndLogo attaches at
		// most one. Y is centerY/2.8 = 360 / 2.8, about 128.6.
		logoRedSprite = new Sprite(spriteXValue, mCamera.getCenterY() / 2.8f,
				this.mLogoRedTextureRegion);
		logoBlackSprite = new Sprite(spriteXValue, mCamera.getCenterY() / 2.8f,
				this.mLogoBlackTextureRegion);
		logoBlueSprite = new Sprite(spriteXValue, mCamera.getCenterY() / 2.8f,
				this.mLogoBlueTextureRegion);
		logoGreenSprite = new Sprite(spriteXValue, mCamera.getCenterY() / 2.8f,
				this.mLogoGreenTextureRegion);
		logoPinkSprite = new Sprite(spriteXValue, mCamera.getCenterY() / 2.8f,
				this.mLogoPinkTextureRegion);
		logoWhiteSprite = new Sprite(spriteXValue, mCamera.getCenterY() / 2.8f,
				this.mLogoWhiteTextureRegion);
		logoYellowSprite = new Sprite(spriteXValue, mCamera.getCenterY() / 2.8f,
				this.mLogoYellowTextureRegion);

		// The touch listener only logs a press and returns false, so touches are never marked as
		// handled.
		this.scene.setOnSceneTouchListener(new IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(final Scene pScene,
					final TouchEvent pSceneTouchEvent) {
				if (pSceneTouchEvent.isActionDown()) {
					Log.d("CUSTOM", "ACTION_DOWN");
				}
				return false;
			}
		});

		// Background Colors
		if (prefs.getString("backgroundColor", "1").equals("1")) { // Black
			// Each test reads backgroundColor with default "1", so a missing key gives black. A
			// value outside 1 to 9 sets nothing and leaves whatever background the scene already
			// had.
			this.scene.setBackground(new ColorBackground(0.0f, 0.0f, 0.0f));
		} else if (prefs.getString("backgroundColor", "1").equals("2")) { // White
			this.scene.setBackground(new ColorBackground(1f, 1f, 1f));
		} else if (prefs.getString("backgroundColor", "1").equals("3")) { // Orange
			this.scene.setBackground(new ColorBackground(1f, 0.4f, 0.0f));
		} else if (prefs.getString("backgroundColor", "1").equals("4")) { // Red
			this.scene.setBackground(new ColorBackground(1f, 0.0f, 0.0f));
		} else if (prefs.getString("backgroundColor", "1").equals("5")) { // Green
			this.scene.setBackground(new ColorBackground(0f, 1f, 0.0f));
		} else if (prefs.getString("backgroundColor", "1").equals("6")) { // Yellow
			this.scene.setBackground(new ColorBackground(1f, 0.945f, 0.0f));
		} else if (prefs.getString("backgroundColor", "1").equals("7")) { // Bicol
																			// Maroon
			this.scene.setBackground(new ColorBackground(0.384f, 0.101f, 0.207f));
		} else if (prefs.getString("backgroundColor", "1").equals("8")) { // Bicol
																			// Green
			this.scene.setBackground(new ColorBackground(0.203f, 0.380f, 0.098f));
		} else if (prefs.getString("backgroundColor", "1").equals("9")) { // Pink
			this.scene.setBackground(new ColorBackground(1f, 0.494f, 0.576f));
		}

		// Direction "1", the default, places emitters on the bottom and top edges. Any other value
		// places them on the right and left edges.
		if (prefs.getString("particleDirection", "1").equals("1")) { // Emitters at
																		// bottom and
																		// top edges
				if (orientationValue == "PORTRAIT") {
					Log.d("CUSTOM", "Portrait Particle System");
					// Portrait emitter x is 240 / 1.1, about 218.2, and y is maxY = 720.
					// getParticleShape is read again for each system, but both systems get the
					// same region.
					particleSystem = new ParticleSystem(new PointParticleEmitter(
							mCamera.getCenterX() / 1.1f, mCamera.getMaxY()),
							RATE_MIN, RATE_MAX, PARTICLES_MAX,
							getParticleShape());
				} else {
					Log.d("CUSTOM", "Landscape Particle System");
					// Landscape x is 240 x 1.4 = 336, which the 2/3 scene scale draws at 224,
					// close to the portrait 218.
					particleSystem = new ParticleSystem(new PointParticleEmitter(
							mCamera.getCenterX() * 1.4f, mCamera.getMaxY()),
							RATE_MIN, RATE_MAX, PARTICLES_MAX,
							getParticleShape());
				}

				// Horizontal speed is random in -135..130 and vertical speed in -80..-60, so
				// particles leave the bottom edge moving up and spread sideways.
				particleSystem.addParticleInitializer(new VelocityInitializer(-135f,
						130f, -60.0f, -80.0f));
				// Steady upward pull. Tracing one particle: with vy = -70 and ay = -200 over its
				// 1.6 s life, it moves -70 x 1.6 - 0.5 x 200 x 1.6^2 = -112 - 256 = -368. Starting
				// from y = 720, it ends near y = 352, around the camera center.
				particleSystem
						.addParticleInitializer(new AccelerationInitializer(0,
								-200f));
				// Each particle is removed 1.6 s after it is spawned. That caps how far it travels
				// and how many are alive at once.
				particleSystem.addParticleModifier(new ExpireModifier(1.6f));
				// Scale would shrink from 3.1 to 2.7 over 0..2 s. Because particles expire at 1.6
				// s, they only reach about 3.1 - 0.4 x 0.8 = 2.78.
				particleSystem.addParticleModifier(new ScaleModifier(3.1f, 2.7f,
						0.0f, 2.0f));
				// Alpha fades from 0.6 to 0.1 between 0.1 s and 1.0 s. It then stays at 0.1 for
				// the last 0.6 s of each particle's life.
				particleSystem.addParticleModifier(new AlphaModifier(0.6f, 0.1f,
						0.1f, 1.0f));
				// Each particle starts at a random angle between 10 and 330 degrees.
				particleSystem.addParticleInitializer(new RotationInitializer(
						10.0f, 330.0f));

				if (orientationValue == "PORTRAIT") {
					// The top emitter uses the same x as the bottom one with y = minY = 0, so the
					// two streams mirror each other vertically.
					particleSystemTop = new ParticleSystem(new PointParticleEmitter(
							mCamera.getCenterX() / 1.1f, mCamera.getMinY()),
							RATE_MIN, RATE_MAX, PARTICLES_MAX,
							getParticleShape());
				} else {
					particleSystemTop = new ParticleSystem(new PointParticleEmitter(
							mCamera.getCenterX() * 1.4f, mCamera.getMinY()),
							RATE_MIN, RATE_MAX, PARTICLES_MAX,
							getParticleShape());
					
				}

				// Vertical speed is 60..80, the mirror of the bottom system, so these particles
				// move down from the top edge.
				particleSystemTop.addParticleInitializer(new VelocityInitializer(-135f,
						130f, 60.0f, 80.0f));
				// Downward pull of +200 mirrors the bottom system. By the same trace as above, a
				// particle ends near y = 368.
				particleSystemTop
						.addParticleInitializer(new AccelerationInitializer(0,
								200f));
				particleSystemTop.addParticleModifier(new ExpireModifier(1.6f));
				particleSystemTop.addParticleModifier(new ScaleModifier(3.1f, 2.7f,
						0.0f, 2.0f));
				particleSystemTop.addParticleModifier(new AlphaModifier(0.6f, 0.1f,
						0.1f, 1.0f));
				particleSystemTop.addParticleInitializer(new RotationInitializer(
						10.0f, 330.0f));

		} else { // Emitters at right and left edges

				// The side layout puts one emitter at the right edge at half height, y = 720 / 2 =
				// 360.
				if (orientationValue == "PORTRAIT") {
					Log.d("CUSTOM", "Portrait Particle System");
					// Portrait right-edge emitter at (480, 360).
					particleSystem = new ParticleSystem(new PointParticleEmitter(
							mCamera.getMaxX(), mCamera.getMaxY() / 2),
							RATE_MIN, RATE_MAX, PARTICLES_MAX,
							getParticleShape());
				} else {
					Log.d("CUSTOM", "Landscape Particle System");
					// Landscape x is 480 x 1.5 = 720, which the 2/3 scene scale turns into 480,
					// the right edge again.
					particleSystem = new ParticleSystem(new PointParticleEmitter(
							mCamera.getMaxX() *1.5f , mCamera.getMaxY() / 2),
							RATE_MIN, RATE_MAX, PARTICLES_MAX,
							getParticleShape());
				}

				// Horizontal speed is random between -80 and -60, and vertical speed spreads over
				// -135..130, so particles fly left from the right edge.
				particleSystem.addParticleInitializer(new VelocityInitializer(-60f,
						-80f, -135f, 130f));
				// Leftward pull of -200. This is the bottom system's motion rotated so it runs
				// across the screen instead of up it.
				particleSystem
						.addParticleInitializer(new AccelerationInitializer(-200f,
								0));
				particleSystem.addParticleModifier(new ExpireModifier(1.6f));
				particleSystem.addParticleModifier(new ScaleModifier(3.1f, 2.7f,
						0.0f, 2.0f));
				particleSystem.addParticleModifier(new AlphaModifier(0.6f, 0.1f,
						0.1f, 1.0f));
				particleSystem.addParticleInitializer(new RotationInitializer(
						10.0f, 330.0f));

				if (orientationValue == "PORTRAIT") {
					// The left-edge emitter sits at (0, 360) in both branches, so orientation does
					// not move it.
					particleSystemTop = new ParticleSystem(new PointParticleEmitter(mCamera.getMinX(), mCamera.getMaxY() / 2),
							RATE_MIN, RATE_MAX, PARTICLES_MAX, getParticleShape());
				} else {
					particleSystemTop = new ParticleSystem(new PointParticleEmitter(mCamera.getMinX(), mCamera.getMaxY() / 2),
							RATE_MIN, RATE_MAX, PARTICLES_MAX, getParticleShape());
				}
				// Rightward speed of 60..80 and pull of +200 mirror the right-edge system.
				particleSystemTop.addParticleInitializer(new VelocityInitializer(60f,
						80f, -135f, 130f));
				particleSystemTop.addParticleInitializer(new AccelerationInitializer(200f,
						0));
				particleSystemTop.addParticleModifier(new ExpireModifier(1.6f));
				particleSystemTop.addParticleModifier(new ScaleModifier(3.1f,
						2.7f, 0.0f, 2.0f));
				particleSystemTop.addParticleModifier(new AlphaModifier(0.6f,
						0.1f, 0.1f, 1.0f));
				particleSystemTop.addParticleInitializer(new RotationInitializer(
						10.0f, 330.0f));
		}

		// Colors and attachment happen last because they add to the systems and sprites created
		// above in this build.
		attachColoredParticlesAndLogo(particleSystem, particleSystemTop);

	}

	/**
	 * Maps particle values 1 to 7 to a particle region. Any other value, including a missing key,
	 * falls back to the same region as "1". The preference is read again on every call.
	 */
	private TextureRegion getParticleShape() {
		return prefs.getString("particle", "1").equals("1") ? mParticleP4TextureRegion
				: prefs.getString("particle", "1").equals("2") ? mParticleP6TextureRegion
						: prefs.getString("particle", "1").equals("3") ? mParticleFireTextureRegion
								: prefs.getString("particle", "1").equals("4") ? mParticlePointTextureRegion
										: prefs.getString("particle", "1").equals("5") ? mParticleP1TextureRegion
												: prefs.getString("particle", "1").equals("6") ? mParticleP3TextureRegion
														: prefs.getString(
																"particle", "1")
																.equals("7") ? mParticleP5TextureRegion
																: mParticleP4TextureRegion;

	}

	@Override
	public void onLoadComplete() {
	}

	@Override
	public void onPauseGame() {
	}

	@Override
	public void onResumeGame() {
	}

	/**
	 * Any key change, even one this class never reads, only raises the flag. The scene is rebuilt
	 * later, in onResume.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		settingsChanged = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The rebuild is queued on the engine's update thread, so it runs between frames instead
		// of on this thread while the scene is being walked.
		if (settingsChanged) {
			// use new settings values
			mEngine.runOnUpdateThread(buildScene);
			settingsChanged = false;
		}
	}

	/**
	 * Both parameters are the same systems as the particleSystem and particleSystemTop fields,
	 * which are what actually get attached. For any particleColor outside 1 to 9, neither system
	 * nor any logo is attached, and only the background shows. In each branch, a logoColor outside
	 * 1 to 7 attaches no logo.
	 */
	private void attachColoredParticlesAndLogo(ParticleSystem ps, ParticleSystem psTop) {
		if (prefs.getString("particleColor", "1").equals("1")) {
			// Color "1" sets a fixed light-blue tint once, when each particle is spawned, instead
			// of changing it over the particle's life.
			ps.addParticleInitializer(new ColorInitializer(0.35f, 0.60f, 0.98f));
			psTop.addParticleInitializer(new ColorInitializer(0.35f, 0.60f, 0.98f));
			// The particle systems are attached before the logo, so the logo is drawn over the
			// particles.
			this.scene.attachChild(particleSystem);
			this.scene.attachChild(particleSystemTop);
			// Attach logo
			if (prefs.getString("logoColor", "1").equals("1")) { // Red
				scene.attachChild(logoRedSprite);
			} else if (prefs.getString("logoColor", "1").equals("2")) { // White
				scene.attachChild(logoWhiteSprite);
			} else if (prefs.getString("logoColor", "1").equals("3")) { // Black
				scene.attachChild(logoBlackSprite);
			} else if (prefs.getString("logoColor", "1").equals("4")) { // Green
				scene.attachChild(logoGreenSprite);
			} else if (prefs.getString("logoColor", "1").equals("5")) { // Yellow
				scene.attachChild(logoYellowSprite);
			} else if (prefs.getString("logoColor", "1").equals("6")) { // Blue
				scene.attachChild(logoBlueSprite);
			} else if (prefs.getString("logoColor", "1").equals("7")) { // Pink
				scene.attachChild(logoPinkSprite);
			}
		} else if (prefs.getString("particleColor", "1").equals("2")) { // White
			// From here on, one ColorModifier instance is shared by both systems. It blends each
			// channel from its first value to its second between 0 s and 0.5 s. For white, every
			// channel stays at 1.
			particleColor = new ColorModifier(1f, 1f, 1f, 1f, 1f, 1f, 0f, 0.5f);
			ps.addParticleModifier(particleColor);
			psTop.addParticleModifier(particleColor);
			this.scene.attachChild(particleSystem);
			this.scene.attachChild(particleSystemTop);
			// Attach logo
			if (prefs.getString("logoColor", "1").equals("1")) { // Red
				scene.attachChild(logoRedSprite);
			} else if (prefs.getString("logoColor", "1").equals("2")) { // White
				scene.attachChild(logoWhiteSprite);
			} else if (prefs.getString("logoColor", "1").equals("3")) { // Black
				scene.attachChild(logoBlackSprite);
			} else if (prefs.getString("logoColor", "1").equals("4")) { // Green
				scene.attachChild(logoGreenSprite);
			} else if (prefs.getString("logoColor", "1").equals("5")) { // Yellow
				scene.attachChild(logoYellowSprite);
			} else if (prefs.getString("logoColor", "1").equals("6")) { // Blue
				scene.attachChild(logoBlueSprite);
			} else if (prefs.getString("logoColor", "1").equals("7")) { // Pink
				scene.attachChild(logoPinkSprite);
			}
		} else if (prefs.getString("particleColor", "1").equals("3")) { // Yellow
			// For yellow, red goes from 1 to 0.98, green from 1 to 0.5, and blue from 0.8 to 0.2
			// over the first 0.5 s.
			particleColor = new ColorModifier(1f, 0.98f, 1f, 0.5f, 0.8f, 0.2f,
					0f, 0.5f);
			ps.addParticleModifier(particleColor);
			psTop.addParticleModifier(particleColor);
			this.scene.attachChild(particleSystem);
			this.scene.attachChild(particleSystemTop);
			// Attach logo
			if (prefs.getString("logoColor", "1").equals("1")) { // Red
				scene.attachChild(logoRedSprite);
			} else if (prefs.getString("logoColor", "1").equals("2")) { // White
				scene.attachChild(logoWhiteSprite);
			} else if (prefs.getString("logoColor", "1").equals("3")) { // Black
				scene.attachChild(logoBlackSprite);
			} else if (prefs.getString("logoColor", "1").equals("4")) { // Green
				scene.attachChild(logoGreenSprite);
			} else if (prefs.getString("logoColor", "1").equals("5")) { // Yellow
				scene.attachChild(logoYellowSprite);
			} else if (prefs.getString("logoColor", "1").equals("6")) { // Blue
				scene.attachChild(logoBlueSprite);
			} else if (prefs.getString("logoColor", "1").equals("7")) { // Pink
				scene.attachChild(logoPinkSprite);
			}
		} else if (prefs.getString("particleColor", "1").equals("4")) { // Orange
			// For orange, red goes from 1 to 0.98 and green from 0.4 to 0.3, while blue stays 0.
			particleColor = new ColorModifier(1f, 0.98f, 0.4f, 0.3f, 0f, 0f, 0f,
					0.5f);
			ps.addParticleModifier(particleColor);
			psTop.addParticleModifier(particleColor);
			this.scene.attachChild(particleSystem);
			this.scene.attachChild(particleSystemTop);
			// Attach logo
			if (prefs.getString("logoColor", "1").equals("1")) { // Red
				scene.attachChild(logoRedSprite);
			} else if (prefs.getString("logoColor", "1").equals("2")) { // White
				scene.attachChild(logoWhiteSprite);
			} else if (prefs.getString("logoColor", "1").equals("3")) { // Black
				scene.attachChild(logoBlackSprite);
			} else if (prefs.getString("logoColor", "1").equals("4")) { // Green
				scene.attachChild(logoGreenSprite);
			} else if (prefs.getString("logoColor", "1").equals("5")) { // Yellow
				scene.attachChild(logoYellowSprite);
			} else if (prefs.getString("logoColor", "1").equals("6")) { // Blue
				scene.attachChild(logoBlueSprite);
			} else if (prefs.getString("logoColor", "1").equals("7")) { // Pink
				scene.attachChild(logoPinkSprite);
			}
		} else if (prefs.getString("particleColor", "1").equals("5")) {
			// Channels blend as red 0.3 to 0.5, green 2 to 1, and blue 0.3 to 0.5 over the first
			// 0.5 s.
			particleColor = new ColorModifier(0.3f, 0.5f, 2f, 1f, 0.3f, 0.5f,
					0f, 0.5f);
			ps.addParticleModifier(particleColor);
			psTop.addParticleModifier(particleColor);
			this.scene.attachChild(particleSystem);
			this.scene.attachChild(particleSystemTop);
			// Attach logo
			if (prefs.getString("logoColor", "1").equals("1")) { // Red
				scene.attachChild(logoRedSprite);
			} else if (prefs.getString("logoColor", "1").equals("2")) { // White
				scene.attachChild(logoWhiteSprite);
			} else if (prefs.getString("logoColor", "1").equals("3")) { // Black
				scene.attachChild(logoBlackSprite);
			} else if (prefs.getString("logoColor", "1").equals("4")) { // Green
				scene.attachChild(logoGreenSprite);
			} else if (prefs.getString("logoColor", "1").equals("5")) { // Yellow
				scene.attachChild(logoYellowSprite);
			} else if (prefs.getString("logoColor", "1").equals("6")) { // Blue
				scene.attachChild(logoBlueSprite);
			} else if (prefs.getString("logoColor", "1").equals("7")) { // Pink
				scene.attachChild(logoPinkSprite);
			}
		} else if (prefs.getString("particleColor", "1").equals("6")) {
			// Red stays 0, green stays 0.89 and blue stays 1 throughout, so the tint is a constant
			// color despite using a modifier.
			particleColor = new ColorModifier(0f, 0f, 0.89f, 0.89f, 1f, 1f, 0f,
					0.5f);
			ps.addParticleModifier(particleColor);
			psTop.addParticleModifier(particleColor);
			this.scene.attachChild(particleSystem);
			this.scene.attachChild(particleSystemTop);
			// Attach logo
			if (prefs.getString("logoColor", "1").equals("1")) { // Red
				scene.attachChild(logoRedSprite);
			} else if (prefs.getString("logoColor", "1").equals("2")) { // White
				scene.attachChild(logoWhiteSprite);
			} else if (prefs.getString("logoColor", "1").equals("3")) { // Black
				scene.attachChild(logoBlackSprite);
			} else if (prefs.getString("logoColor", "1").equals("4")) { // Green
				scene.attachChild(logoGreenSprite);
			} else if (prefs.getString("logoColor", "1").equals("5")) { // Yellow
				scene.attachChild(logoYellowSprite);
			} else if (prefs.getString("logoColor", "1").equals("6")) { // Blue
				scene.attachChild(logoBlueSprite);
			} else if (prefs.getString("logoColor", "1").equals("7")) { // Pink
				scene.attachChild(logoPinkSprite);
			}
		} else if (prefs.getString("particleColor", "1").equals("7")) {
			// Channels blend as red 0.7 to 0.8, green 0.2 to 0.4, and blue 0.2 to 0.4 over the
			// first 0.5 s.
			particleColor = new ColorModifier(0.7f, 0.8f, 0.2f, 0.4f, 0.2f,
					0.4f, 0f, 0.5f);
			ps.addParticleModifier(particleColor);
			psTop.addParticleModifier(particleColor);
			this.scene.attachChild(particleSystem);
			this.scene.attachChild(particleSystemTop);
			// Attach logo
			if (prefs.getString("logoColor", "1").equals("1")) { // Red
				scene.attachChild(logoRedSprite);
			} else if (prefs.getString("logoColor", "1").equals("2")) { // White
				scene.attachChild(logoWhiteSprite);
			} else if (prefs.getString("logoColor", "1").equals("3")) { // Black
				scene.attachChild(logoBlackSprite);
			} else if (prefs.getString("logoColor", "1").equals("4")) { // Green
				scene.attachChild(logoGreenSprite);
			} else if (prefs.getString("logoColor", "1").equals("5")) { // Yellow
				scene.attachChild(logoYellowSprite);
			} else if (prefs.getString("logoColor", "1").equals("6")) { // Blue
				scene.attachChild(logoBlueSprite);
			} else if (prefs.getString("logoColor", "1").equals("7")) { // Pink
				scene.attachChild(logoPinkSprite);
			}
		} else if (prefs.getString("particleColor", "1").equals("8")) {
			// Red stays 1 while green and blue stay 0, giving a constant pure red.
			particleColor = new ColorModifier(1f, 1f, 0f, 0f, 0f, 0f, 0f, 0.5f);
			ps.addParticleModifier(particleColor);
			psTop.addParticleModifier(particleColor);
			this.scene.attachChild(particleSystem);
			this.scene.attachChild(particleSystemTop);
			// Attach logo
			if (prefs.getString("logoColor", "1").equals("1")) { // Red
				scene.attachChild(logoRedSprite);
			} else if (prefs.getString("logoColor", "1").equals("2")) { // White
				scene.attachChild(logoWhiteSprite);
			} else if (prefs.getString("logoColor", "1").equals("3")) { // Black
				scene.attachChild(logoBlackSprite);
			} else if (prefs.getString("logoColor", "1").equals("4")) { // Green
				scene.attachChild(logoGreenSprite);
			} else if (prefs.getString("logoColor", "1").equals("5")) { // Yellow
				scene.attachChild(logoYellowSprite);
			} else if (prefs.getString("logoColor", "1").equals("6")) { // Blue
				scene.attachChild(logoBlueSprite);
			} else if (prefs.getString("logoColor", "1").equals("7")) { // Pink
				scene.attachChild(logoPinkSprite);
			}
		} else if (prefs.getString("particleColor", "1").equals("9")) {
			// A constant dark tint of red 0.137, green 0.329 and blue 0.05.
			particleColor = new ColorModifier(0.137f, .137f, 0.329f, 0.329f,
					0.05f, 0.05f, 0f, 0.5f);
			ps.addParticleModifier(particleColor);
			psTop.addParticleModifier(particleColor);
			this.scene.attachChild(particleSystem);
			this.scene.attachChild(particleSystemTop);
			// Attach logo
			if (prefs.getString("logoColor", "1").equals("1")) { // Red
				scene.attachChild(logoRedSprite);
			} else if (prefs.getString("logoColor", "1").equals("2")) { // White
				scene.attachChild(logoWhiteSprite);
			} else if (prefs.getString("logoColor", "1").equals("3")) { // Black
				scene.attachChild(logoBlackSprite);
			} else if (prefs.getString("logoColor", "1").equals("4")) { // Green
				scene.attachChild(logoGreenSprite);
			} else if (prefs.getString("logoColor", "1").equals("5")) { // Yellow
				scene.attachChild(logoYellowSprite);
			} else if (prefs.getString("logoColor", "1").equals("6")) { // Blue
				scene.attachChild(logoBlueSprite);
			} else if (prefs.getString("logoColor", "1").equals("7")) { // Pink
				scene.attachChild(logoPinkSprite);
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Only portrait and landscape update the orientation and scale, mirroring onLoadResources.
		// Any other orientation value keeps the previous settings but still triggers the rebuild
		// below.
		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			orientationValue = "PORTRAIT";
			scene.setScale(1.0f);
		    }
		    else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
		    orientationValue = "LANDSCAPE";
			scene.setScaleX(2 / 3f);
			scene.setScaleY(1.0f);
		}
		// The rebuild is queued on the update thread so the new orientation can move the logo and
		// emitters. It runs on every configuration change, whether or not the orientation changed.
		mEngine.runOnUpdateThread(buildScene);
	}

}
