/* Stand-in for AndEngine's AccelerationInitializer: keeps the acceleration each particle is given. */
package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.ParticleValues;

public class AccelerationInitializer extends ParticleValues implements IParticleInitializer {
	public AccelerationInitializer(final float pAccelerationX, final float pAccelerationY) {
		super(pAccelerationX, pAccelerationY);
	}
}
