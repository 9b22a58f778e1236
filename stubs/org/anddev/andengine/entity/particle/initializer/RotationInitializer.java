/* Stand-in for AndEngine's RotationInitializer: keeps the range of each particle's starting angle. */
package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.ParticleValues;

public class RotationInitializer extends ParticleValues implements IParticleInitializer {
	public RotationInitializer(final float pMinRotation, final float pMaxRotation) {
		super(pMinRotation, pMaxRotation);
	}
}
