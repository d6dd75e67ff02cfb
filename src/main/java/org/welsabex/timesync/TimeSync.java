/*
 * Plugin entry point that holds the shared static state: instance, logger, excepted-world list and
 * one synchronizer thread. onEnable stores the instance and config before starting the thread,
 * because the thread's run reads both through the static instance. onDisable interrupts the
 * thread. The timesync command runs one sync pass on the caller's thread.
 */
package org.welsabex.timesync;

import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class TimeSync extends JavaPlugin {

	public static TimeSync instance;
	public static String timesyncString = "[TimeSync] ";
	public static Logger logger = Logger.getLogger("Minecraft");
	public static Synchronizer synchronizerThread = new Synchronizer();
	public FileConfiguration config;
	/**
	 * Stays empty until loadExceptedWorlds replaces it with the configured list.
	 */
	public static List<String> exceptWorlds = Arrays.asList();

	@Override
	public void onDisable() {
		stopSynchronizer();
		logger.info(timesyncString + "disabled!");

	}

	@Override
	public void onEnable() {
		instance = this;
		config = getConfig();
		loadExceptedWorlds();
		synchronizerThread.setPriority(Thread.MIN_PRIORITY);
		startSynchronizer();

		logger.info(timesyncString + "enabled!");
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (label.equalsIgnoreCase("timesync")) {
			if (sender.hasPermission("timesync.sync")) {
				synchronizerThread.syncTime(synchronizerThread.getWorlds());
				sender.sendMessage(timesyncString + ChatColor.DARK_GREEN + "Time Synchronized!");
			} else {
				// Returning false makes Bukkit show the command's usage text.
				return false;
			}
		}

		return true;
	}

	public void startSynchronizer() {
		// Start only runs if the thread is not currently alive.
		if (synchronizerThread.isInterrupted() || !synchronizerThread.isAlive())
			synchronizerThread.start();
	}

	public void stopSynchronizer() {
		if (!synchronizerThread.isInterrupted() && synchronizerThread.isAlive())
			synchronizerThread.interrupt();
	}

	public void loadExceptedWorlds() {
		List<String> exc = config.getStringList("exceptedWorlds");
		if (exc != null) {
			exceptWorlds = exc;
		}
	}

	public static boolean isWorldExcepted(String name) {
		// Matches exactly and case-sensitively, so "World" does not except "world".
		if (exceptWorlds.indexOf(name) > -1) {
			return true;
		}
		return false;
	}
}
