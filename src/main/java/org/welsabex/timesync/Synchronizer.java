/*
 * Copies the time of the configured main world onto each loaded world that is not in the excepted
 * list. It does this every 2.5 seconds on a background thread until that thread is interrupted.
 */
package org.welsabex.timesync;

import java.util.List;

import org.bukkit.World;

public class Synchronizer extends Thread {
	private World mainWorld;

	@Override
	public void run() {
		String mainWorldName = TimeSync.instance.config.getString("mainWorld");

		if (mainWorldName == null) {
			TimeSync.logger.warning(TimeSync.timesyncString + "No mainWorld found in config.yml. Please set a main world!");
			return;
		}
		while (true) {
			// The world is looked up again on each pass, so it may be null if not loaded; syncTime
			// then changes nothing.
			mainWorld = TimeSync.instance.getServer().getWorld(mainWorldName);
			syncTime(getWorlds());
			try {
				// 2500 ms is about 50 game ticks between passes.
				Thread.sleep(2500);
			} catch (InterruptedException e) {
				// stopSynchronizer's interrupt ends the loop here, including one that arrived
				// between sleeps.
				TimeSync.logger.warning(TimeSync.timesyncString + "Could not keep alive the Synchronizer :-(");
				return;
			}
		}
	}

	public List<World> getWorlds() {
		return TimeSync.instance.getServer().getWorlds();
	}

	public void syncTime(List<World> worlds) {
		for (int i = 0; i < worlds.size(); i++) {
			World w = worlds.get(i);
			if (w != null && mainWorld != null) {
				if (!TimeSync.isWorldExcepted(w.getName())) {

					// The main world is also in the list and is simply set to its own time.
					w.setTime(mainWorld.getTime());
				}
			}
		}
	}

}
