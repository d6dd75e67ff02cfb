// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.InputStream;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private Server server;
	private FileConfiguration config;

	/**
	 * Stub-only: must run before onEnable, as Bukkit itself supplies server and config.
	 */
	public void init(Server server, InputStream config) {
		this.server = server;
		this.config = new FileConfiguration(new Yaml().load(config));
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

	public Server getServer() {
		return server;
	}

	public FileConfiguration getConfig() {
		return config;
	}
}
