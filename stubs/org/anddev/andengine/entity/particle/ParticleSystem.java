/* Stand-in for AndEngine's ParticleSystem: keeps its emitter, rates, cap, texture region,
 * initializers and modifiers; spawns and draws nothing. */
package org.anddev.andengine.entity.particle;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.IParticleInitializer;
import org.anddev.andengine.entity.particle.modifier.IParticleModifier;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class ParticleSystem extends Entity {
	private final PointParticleEmitter mParticleEmitter;
	private final float mRateMinimum;
	private final float mRateMaximum;
	private final int mParticlesMaximum;
	private final TextureRegion mTextureRegion;
	private final List<IParticleInitializer> mParticleInitializers = new ArrayList<IParticleInitializer>();
	private final List<IParticleModifier> mParticleModifiers = new ArrayList<IParticleModifier>();

	/**
	 * Unlike AndEngine's ParticleSystem, which spawns particles between these rates up to the cap
	 * on each update, this stub only stores its arguments, initializers and modifiers.
	 */
	public ParticleSystem(final PointParticleEmitter pParticleEmitter, final float pRateMinimum,
			final float pRateMaximum, final int pParticlesMaximum, final TextureRegion pTextureRegion) {
		this.mParticleEmitter = pParticleEmitter;
		this.mRateMinimum = pRateMinimum;
		this.mRateMaximum = pRateMaximum;
		this.mParticlesMaximum = pParticlesMaximum;
		this.mTextureRegion = pTextureRegion;
	}

	public void addParticleInitializer(final IParticleInitializer pParticleInitializer) {
		this.mParticleInitializers.add(pParticleInitializer);
	}

	public void addParticleModifier(final IParticleModifier pParticleModifier) {
		this.mParticleModifiers.add(pParticleModifier);
	}

	public PointParticleEmitter getParticleEmitter() {
		return this.mParticleEmitter;
	}

	public float getRateMinimum() {
		return this.mRateMinimum;
	}

	public float getRateMaximum() {
		return this.mRateMaximum;
	}

	public int getParticlesMaximum() {
		return this.mParticlesMaximum;
	}

	public TextureRegion getTextureRegion() {
		return this.mTextureRegion;
	}

	public List<IParticleInitializer> getParticleInitializers() {
		return this.mParticleInitializers;
	}

	public List<IParticleModifier> getParticleModifiers() {
		return this.mParticleModifiers;
	}
}
