// Stand-in for the Bukkit API and server.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server implements CommandSender {
	private final List<World> worlds = new ArrayList<World>();
	private final boolean op;

	public Server(boolean op, String... names) {
		this.op = op;
		for (String name : names)
			worlds.add(new World(name));
	}

	public World getWorld(String name) {
		for (World w : worlds)
			if (w.getName().equals(name))
				return w;
		return null;
	}

	public List<World> getWorlds() {
		return worlds;
	}

	/**
	 * Any permission name gets the op flag from the constructor, unlike Bukkit, which checks the
	 * named permission.
	 */
	public boolean hasPermission(String name) {
		return op;
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	/**
	 * Console harness with no Bukkit counterpart: only time, stop and plugin.yml commands are
	 * handled.
	 */
	public static void main(String[] args) throws Exception {
		Server server = new Server(true, args);
		Map<String, Object> desc = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) desc.get("main")).newInstance();
		File file = new File("plugins/" + desc.get("name") + "/config.yml");
		plugin.init(server, file.exists() ? new FileInputStream(file) : Server.class.getResourceAsStream("/config.yml"));
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		try {
			String line;
			while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
				String[] words = line.trim().split(" +");
				if (words[0].equals("time") && words.length == 3)
					server.getWorld(words[1]).setTime(Long.parseLong(words[2]));
				else if (words[0].equals("time"))
					for (World w : server.worlds)
						System.out.println(w.getName() + " " + w.getTime());
				else if (((Map<?, ?>) desc.get("commands")).containsKey(words[0]))
					plugin.onCommand(server, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		} finally {
			plugin.onDisable();
		}
	}
}
