/*
 * Immutable wrapper around an integer resource id, so two instances with the same id are equal and
 * share a hash code.
 */
package app.drawable;

public final class DrawableRes {
	public final int resId;

	public DrawableRes(int resId) {
		this.resId = resId;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		return (obj instanceof DrawableRes) && resId == ((DrawableRes) obj).resId;
	}

	@Override
	public final int hashCode() {
		// The id itself serves as the hash, consistent with equals.
		return resId;
	}

	@Override
	public final String toString() {
		return new StringBuilder("Drawable(resId=").append(resId).append(")").toString();
	}
}
