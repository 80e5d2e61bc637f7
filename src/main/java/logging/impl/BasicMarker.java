/*
 * A named log marker that can hold child markers in a copy-on-write list, so iteration sees a
 * snapshot even while the list changes. Lookups test the marker itself and then search its
 * children recursively, depth-first, stopping at the first match. Identity is the name alone:
 * equals and hashCode ignore children.
 */
package logging.impl;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import logging.LogMarker;

public final class BasicMarker implements LogMarker
{
	public final CopyOnWriteArrayList children = new CopyOnWriteArrayList();
	public final String name;

	public BasicMarker(String name)
	{
		if (name == null)
		{
			throw new IllegalArgumentException("A marker name cannot be null");
		}
		this.name = name;
	}

	public final boolean containsMarkerNamed(String other)
	{
		if (other == null)
		{
			throw new IllegalArgumentException("Other cannot be null");
		}

		if (name.equals(other))
		{
			return true;
		}

		if (children.size() > 0)
		{
			boolean markerFound = false;
			for (LogMarker mark : (CopyOnWriteArrayList<LogMarker>)children)
			{
				// Each child is cast to BasicMarker, so a child of another LogMarker class fails
				// with ClassCastException.
				if (((BasicMarker)mark).containsMarkerNamed(other))
				{
					markerFound = true;
					break;
				}
			}
			return markerFound;
		}

		return false;
	}

	public final boolean containsMarker(LogMarker other)
	{
		if (other == null)
		{
			throw new IllegalArgumentException("Other cannot be null");
		}

		// equals compares names only, so a different object with the same name counts as
		// contained.
		if (equals(other))
		{
			return true;
		}

		if (children.size() > 0)
		{
			boolean markerFound = false;
			for (LogMarker mark : (CopyOnWriteArrayList<LogMarker>)children)
			{
				if (((BasicMarker)mark).containsMarker(other))
				{
					markerFound = true;
					break;
				}
			}
			return markerFound;
		}

		return false;
	}

	@Override
	public final boolean equals(final Object other)
	{
		if (this == other)
		{
			return true;
		}

		if (other == null)
		{
			return false;
		}

		if (!(other instanceof LogMarker))
		{
			return false;
		}

		final LogMarker mark = (LogMarker)other;
		return name.equals(((BasicMarker)mark).name);
	}

	@Override
	final public int hashCode()
	{
		return name.hashCode();
	}

	@Override
	public final String toString()
	{
		// Only direct children's names are listed: a marker A with children B and C prints "A [ B,
		// C ]".
		if (children.size() <= 0)
		{
			return name;
		}

		final StringBuilder sb = new StringBuilder(name);
		sb.append(" [ ");

		final Iterator it = children.iterator();
		while (it.hasNext())
		{
			sb.append(((BasicMarker)((LogMarker)it.next())).name);
			if (it.hasNext())
			{
				sb.append(", ");
			}
		}
		sb.append(" ]");

		return sb.toString();
	}
}
