/*
 * Walks the whole app once and prints what it finds instead of asserting. It covers the splash's
 * finishing state and ad requests, the wallpaper's background colour and each scene child, and the
 * settings screen's preference keys and loaded page. It ends with the ad requests after a boot
 * broadcast. Log entries build up during the run, so the last line lists every request made.
 */
package com.calverio.shivtrishullwp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceActivity;
import android.webkit.WebView;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric, through the manifest alone, and prints what each part
 * shows. Not part of the test suite: run it with mvn -q test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Activity splash = Host.launch();
		System.out.println("Splash finished: " + splash.isFinishing() + ", ad: " + Host.adRequests());

		Scene scene = Host.startWallpaper().scene();
		System.out.printf("Wallpaper background: %.2f %.2f %.2f%n", scene.getBackground().getRed(),
				scene.getBackground().getGreen(), scene.getBackground().getBlue());
		for (int i = 0; i < scene.getChildCount(); i++) {
			Entity child = scene.getChild(i);
			// Any child that is not a particle system is printed as the logo sprite; any other
			// entity type would fail the cast.
			if (child instanceof ParticleSystem) {
				ParticleSystem particles = (ParticleSystem) child;
				System.out.printf("  emitter at %.1f, %.1f with %s%n", particles.getParticleEmitter().getCenterX(),
						particles.getParticleEmitter().getCenterY(), particles.getTextureRegion().getAssetPath());
			} else {
				Sprite logo = (Sprite) child;
				System.out.printf("  logo %s at %.1f, %.1f%n", logo.getTextureRegion().getAssetPath(), logo.getX(), logo.getY());
			}
		}

		PreferenceActivity settings = (PreferenceActivity) Host.openSettings();
		StringBuilder keys = new StringBuilder();
		// Only direct children of the preference screen are listed, so keys inside a nested
		// category are not printed.
		for (int i = 0; i < settings.getPreferenceScreen().getPreferenceCount(); i++) {
			keys.append(' ').append(settings.getPreferenceScreen().getPreference(i).getKey());
		}
		System.out.println("Settings:" + keys + ", page "
				+ shadowOf((WebView) settings.findViewById(R.id.htmlwebview)).getLastLoadedUrl());

		Host.boot();
		System.out.println("Ad requests so far: " + Host.adRequests());
	}
}
