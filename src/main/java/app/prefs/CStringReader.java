package app.prefs;

public final class CStringReader implements a5.c, xf.b_2 {
	// Reads bytes up to the first zero byte, one char per byte
	@Override
	public String toCString(byte[] bytes) {
		int length = bytes.length;
		StringBuilder builder = new java.lang.StringBuilder(length);
		for (byte b : bytes) {
			if (b == 0) {
				break;
			}
			// Masking with 255 maps bytes 128..255 to chars U+0080..U+00FF instead of negative
			// chars.
			builder.append((char) (b & 255));
		}
		return builder.toString();
	}

	@Override
	public long readLong() {
		// This reader never has elements, so both reads always throw.
		throw new java.util.NoSuchElementException();
	}

	@Override
	public long readLongOrThrow() {
		throw new java.util.NoSuchElementException();
	}

	@Override
	public boolean next() {
		return false;
	}
}
