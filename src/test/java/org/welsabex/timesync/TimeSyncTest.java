/*
 * Runs TimeSync against stub worlds configured with a as main world and c excepted, checking that
 * b follows a's time while c keeps its own, that the timesync command is refused for a non-op
 * sender and syncs at once for an op, and that disabling ends the synchronizer thread.
 */
package org.welsabex.timesync;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;

import org.bukkit.Server;
import org.bukkit.World;
import org.junit.Test;

public class TimeSyncTest {

	@Test
	public void syncsWorldsUntilDisabled() throws Exception {
		Server server = new Server(true, "b", "c");
		World a = new World("a"), b = server.getWorld("b"), c = server.getWorld("c");
		a.setTime(6000);
		c.setTime(42);
		TimeSync plugin = new TimeSync();
		plugin.init(server, new ByteArrayInputStream("mainWorld: a\nexceptedWorlds: [c]".getBytes()));
		plugin.onEnable();
		plugin.onCommand(server, null, "timesync", new String[0]);
		server.getWorlds().add(a);
		// Polls for up to 100 × 50 ms, because the background sync must pick up world a, which is
		// only added after enabling.
		for (int i = 0; i < 100 && b.getTime() != 6000; i++)
			Thread.sleep(50);
		assertEquals(6000, b.getTime());
		assertEquals(42, c.getTime());

		a.setTime(100);
		assertFalse(plugin.onCommand(new Server(false), null, "timesync", new String[0]));
		assertEquals(6000, b.getTime());
		assertTrue(plugin.onCommand(server, null, "timesync", new String[0]));
		assertEquals(100, b.getTime());
		assertEquals(42, c.getTime());

		plugin.onDisable();
		TimeSync.synchronizerThread.join(5000);
		assertFalse(TimeSync.synchronizerThread.isAlive());
	}
}
