/*
 * Holds four int resource id constants, which javac inlines where they are used.
 */
package resources;

/** Resource ids. */
public abstract class ResourceIds {

	public static final int lightIcon = 2131231475;

	public static final int darkIcon = 2131231500;

	public static final int accentIcon = 2131231505;

	public static final int badgeIcon = 2131231584;
}
