// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
	DARK_GREEN;

	@Override
	public String toString() {
		return "\u00a72";
	}
}
