/* Stand-in for AndEngine's VelocityInitializer: keeps the ranges of each particle's starting velocity. */
package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.ParticleValues;

public class VelocityInitializer extends ParticleValues implements IParticleInitializer {
	public VelocityInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY,
			final float pMaxVelocityY) {
		super(pMinVelocityX, pMaxVelocityX, pMinVelocityY, pMaxVelocityY);
	}
}
