/*
 * Groups three unrelated helpers: an editor delete that widens to whole EmojiSpan ranges around
 * the cursor, a Binder client that makes two raw transactions to an advertising-id service, and
 * factories for c5.p_2 objects. The delete helper first finds a range around the cursor, counted
 * in UTF-16 units or in code points. It then edits the text only when emoji spans overlap that
 * range, and it wraps the deletion in a batch edit.
 */
package app.prefs;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.Editable;
import android.text.Selection;
import android.view.inputmethod.InputConnection;

public final class InputEditorUtils implements c5.q_2, x3.g_2 {
	/**
	 * Deletes around a collapsed cursor only when an androidx.emoji2.text.EmojiSpan span lies in range, widening to cover
	 * whole spans; otherwise nothing changes and false is returned.
	 */
	public static boolean deleteSurroundingText(InputConnection inputConnection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
		int start;
		int end;
		// Null arguments or negative lengths reject the request before the text is touched.
		if (editable == null || inputConnection == null || beforeLength < 0 || afterLength < 0) {
			return false;
		}
		int selectionStart = Selection.getSelectionStart(editable);
		int selectionEnd = Selection.getSelectionEnd(editable);
		// Only a collapsed cursor is handled; a missing selection (-1) or a non-empty range
		// returns false.
		if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
			return false;
		}
		if (inCodePoints) {
			// Step back over whole code points; a broken surrogate pair gives -1
			int max = Math.max(beforeLength, 0);
			int length = editable.length();
			start = -1;
			if (selectionStart >= 0 && length >= selectionStart && max >= 0) {
				int index = selectionStart;
				boolean waitingForHigh = false;
				while (true) {
					// Example: in "a😀b" with the cursor at 3 and beforeLength 1, index 2 is a low
					// surrogate and sets waitingForHigh, and index 1 completes the pair, so start
					// becomes 1.
					if (max == 0) {
						start = index;
						break;
					}
					index--;
					if (index < 0) {
						// Reaching the text start while a high surrogate is still needed leaves
						// start at -1.
						if (!waitingForHigh) {
							start = 0;
						}
						break;
					}
					char charAt = editable.charAt(index);
					if (waitingForHigh) {
						if (!Character.isHighSurrogate(charAt)) {
							break;
						}
						max--;
						waitingForHigh = false;
					} else if (!Character.isSurrogate(charAt)) {
						max--;
					} else if (Character.isHighSurrogate(charAt)) {
						break;
					} else {
						waitingForHigh = true;
					}
				}
			}
			// Step forward over whole code points the same way
			int max2 = Math.max(afterLength, 0);
			int length2 = editable.length();
			end = -1;
			if (selectionEnd >= 0 && length2 >= selectionEnd && max2 >= 0) {
				int index = selectionEnd;
				boolean waitingForLow = false;
				while (true) {
					if (max2 == 0) {
						end = index;
						break;
					}
					// Reaching the text end while a low surrogate is still needed leaves end at
					// -1.
					if (index >= length2) {
						if (!waitingForLow) {
							end = length2;
						}
						break;
					}
					char charAt = editable.charAt(index);
					if (waitingForLow) {
						if (!Character.isLowSurrogate(charAt)) {
							break;
						}
						max2--;
						index++;
						waitingForLow = false;
					} else if (!Character.isSurrogate(charAt)) {
						max2--;
						index++;
					} else if (Character.isLowSurrogate(charAt)) {
						break;
					} else {
						// A lone high surrogate is stepped over, and the next char must be its low
						// surrogate before the count drops.
						index++;
						waitingForLow = true;
					}
				}
			}
			if (start == -1 || end == -1) {
				return false;
			}
		} else {
			// Without code points, the lengths count UTF-16 units clamped to the text, e.g. cursor
			// 5 with beforeLength 10 gives start 0.
			start = Math.max(selectionStart - beforeLength, 0);
			end = Math.min(selectionEnd + afterLength, editable.length());
		}
		androidx.emoji2.text.EmojiSpan[] spans = editable.getSpans(start, end, androidx.emoji2.text.EmojiSpan.class);
		if (spans != null && spans.length > 0) {
			// Each overlapping span stretches the range to its own bounds, e.g. range 3..4 inside
			// a span at 2..6 becomes 2..6.
			for (androidx.emoji2.text.EmojiSpan span : spans) {
				start = Math.min(editable.getSpanStart(span), start);
				end = Math.max(editable.getSpanEnd(span), end);
			}
			// Span bounds have replaced start and end, so both are clamped again to keep the
			// delete within the text.
			int deleteStart = Math.max(start, 0);
			int deleteEnd = Math.min(end, editable.length());
			// The batch edit groups the deletion into one edit for the input connection.
			inputConnection.beginBatchEdit();
			editable.delete(deleteStart, deleteEnd);
			inputConnection.endBatchEdit();
			return true;
		}
		return false;
	}

	@Override
	public String getAdvertisingId(IBinder iBinder) throws RemoteException {
		int ignored = xi.b_2.e;
		xi.c service;
		if (iBinder == null) {
			service = null;
		} else {
			// A matching local interface is used directly; otherwise a proxy is built around the
			// raw binder.
			IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
			if (localInterface != null && localInterface instanceof xi.c) {
				service = (xi.c) localInterface;
			} else {
				xi.a proxy = new xi.a();
				proxy.e = iBinder;
				service = proxy;
			}
		}
		xi.a proxyService = (xi.a) service;
		// The first call, transaction 2 with int argument 1, has its int reply read and discarded;
		// a remote error surfaces through readException.
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
			data.writeInt(1);
			proxyService.e.transact(2, data, reply, 0);
			reply.readException();
			reply.readInt();
		} finally {
			// Recycling in finally returns both parcels even when transact or readException
			// throws.
			reply.recycle();
			data.recycle();
		}
		Parcel data2 = Parcel.obtain();
		Parcel reply2 = Parcel.obtain();
		try {
			data2.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
			// The second call, transaction 1, sends only the interface token and returns the
			// string read from the reply.
			proxyService.e.transact(1, data2, reply2, 0);
			reply2.readException();
			return reply2.readString();
		} finally {
			reply2.recycle();
			data2.recycle();
		}
	}

	@Override
	public p5.k0_2 newDefaultSession() {
		return new c5.p_2(c5.m_2.n, (c5.j_2) null);
	}

	/**
	 * Both factories build c5.p_2; the default one passes c5.m_2.n and a null second argument.
	 */
	@Override
	public p5.k0_2 newSession(c5.m_2 m_2, c5.j_2 j_2) {
		return new c5.p_2(m_2, j_2);
	}
}
