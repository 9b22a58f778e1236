/* Part of the AndEngine stand-in: the values that a particle initializer or modifier is given, kept
 * in the order given so that a scene can be read back. */
package org.anddev.andengine.entity.particle;

public abstract class ParticleValues {
	private final float[] mValues;

	protected ParticleValues(final float... pValues) {
		this.mValues = pValues;
	}

	public float[] getValues() {
		return this.mValues;
	}
}
