package app.reflect;

import zd.Function1;

/**
 * A one-argument getter, returned by ReadableMember.getGetter.
 */
public interface GetterMember extends PropertyMember, Function1 {
}
