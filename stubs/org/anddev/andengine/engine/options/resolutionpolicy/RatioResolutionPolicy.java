/* Stand-in for AndEngine's RatioResolutionPolicy: the stand-in renders nothing, so the ratio that
 * would letterbox the view is not used. */
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	/**
	 * The ratios are dropped here; AndEngine keeps them.
	 */
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
